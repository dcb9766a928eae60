/*
 * Renders a customer-facing sale screen from the displays list held by the injected LicenceManager
 * and the totals held by the CartTotals view model. Each display becomes a keyed card row showing
 * its description, quantity and price, a subtotal computed here from its discounts, and a label
 * for its first discount. Below the list, a card shows the view model's sale-level discount, the
 * summed quantity and the view model's total. The header image, the SaleHeaders column titles and
 * the bottom card appear only when the list is non-empty. The list follows its own growth by
 * scrolling to the last row whenever the display count rises.
 */
package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.account_discounts_dp
import app.resources.account_discounts_money
import app.resources.account_group_discount
import app.resources.account_product_discount
import app.resources.account_total
import app.resources.account_total_discount
import app.resources.category_11
import app.resources.category_12
import app.resources.category_13
import app.resources.category_15
import app.resources.headerImage
import app.resources.quantityTotalLabel
import app.resources.totalLabel
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.pricing.CartTotals
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import java.math.BigDecimal
import java.math.RoundingMode
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import theme.AppColors

/**
 * Both dependencies default to Koin lookups, so a caller can pass its own LicenceManager and
 * CartTotals instead.
 */
@Composable
fun ExternalScreenView(
    database: LicenceManager = koinInject(),
    viewModel: CartTotals = koinViewModel()
) {
    val listState = rememberLazyListState()
    // Holds the display count seen at the last effect run. Starting it at the current size keeps
    // the first run from scrolling, because the sizes are then equal.
    var itemCount by remember { mutableIntStateOf(database.displays.size) }
    // Scroll to the last row when a display has been added
    LaunchedEffect(database.displays.size) {
        val currentSize = database.displays.size
        // Only growth scrolls: going from 3 to 4 displays scrolls, while going from 4 to 3 only
        // records the new count at the end.
        if (currentSize > itemCount) {
            // Without this guard an empty list would give index -1. The count includes the
            // SaleHeaders item, so 4 displays plus the header make 5 items and a target index of
            // 4.
            if (listState.layoutInfo.totalItemsCount > 0) {
                listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
            }
        }
        // Updated after the comparison, so the next run compares against this size and not the
        // initial one.
        itemCount = currentSize
    }
    Surface {
        Column {
            // The header image is shown only when there is at least one display, which keeps an
            // empty screen bare.
            if (database.displays.isNotEmpty()) {
                Image(
                    painter = painterResource(Res.drawable.headerImage),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState
            ) {
                // An empty list shows only a divider in place of the column titles and rows.
                if (database.displays.isEmpty()){
                    item {
                        HorizontalDivider()
                    }
                }
                if (database.displays.isNotEmpty()) {
                    item {
                        SaleHeaders()
                    }
                }
                val displays: List<RetailDisplay> = database.displays
                // Compose requires these keys to be unique within the list, and a duplicate id
                // throws. The keys also let animateItem follow a row when it is inserted, removed
                // or moved.
                items(displays, key = { it.id }) { display ->
                    val discountTotal by remember(display.quantity, display.discounts) {
                        derivedStateOf {
                            var result: BigDecimal = BigDecimal.ZERO
                            // The base is rounded to cents first, so every percent share is taken
                            // from a two-decimal amount. For example, price 2.50 times quantity 3
                            // gives 7.50.
                            val baseAmount = display.price.multiply(display.quantity).setScale(2, RoundingMode.HALF_UP)

                            // A percent entry adds its share of baseAmount, and a value entry
                            // its value, to the running result.
                            display.discounts.forEach { discount ->
                                result = when (discount.discountType) {
                                    DiscountType.DiscountPercent,
                                    DiscountType.RaisePercent -> {
                                        // Dividing by 100 always gives a terminating result, so
                                        // the exact divide works: 10 becomes 0.1, and 0.1 of 7.50
                                        // adds 0.75.
                                        val decimalPercent = discount.amount.divide(BigDecimal("100"))
                                        result + baseAmount.multiply(decimalPercent).setScale(2, RoundingMode.HALF_UP)
                                    }
                                    DiscountType.DiscountValue,
                                    DiscountType.RaiseValue,
                                    DiscountType.Coupon -> {
                                        result.add(discount.amount)
                                    }
                                }
                            }

                            // The final rescale gives two decimals even when only value entries
                            // with other scales were added, so a sum of 1.5 shows as 1.50.
                            result.setScale(2, RoundingMode.HALF_UP)
                        }
                    }

                    // Repeats the discount sum above, then gives it a sign taken from the first
                    // entry and adds it to price times quantity to get the row's last column.
                    val subtotal by remember(display.quantity, display.discounts) {
                        derivedStateOf {
                            var result: BigDecimal = BigDecimal.ZERO
                            val baseAmount = display.price.multiply(display.quantity).setScale(2, RoundingMode.HALF_UP)

                            // With no discounts the subtotal is simply the rounded base, skipping
                            // the sign logic below.
                            if (display.discounts.isEmpty()) return@derivedStateOf baseAmount

                            display.discounts.forEach { discount ->
                                result = when (discount.discountType) {
                                    DiscountType.DiscountPercent,
                                    DiscountType.RaisePercent -> {
                                        val decimalPercent = discount.amount.divide(BigDecimal("100"))
                                        result + baseAmount.multiply(decimalPercent).setScale(2, RoundingMode.HALF_UP)
                                    }
                                    DiscountType.DiscountValue,
                                    DiscountType.RaiseValue,
                                    DiscountType.Coupon -> {
                                        result.add(discount.amount)
                                    }
                                }
                            }

                            // The sign comes only from the first entry's type code. Codes 0 and 2
                            // subtract the whole sum and any other code adds it, even when later
                            // entries have other types. For example, a base of 7.50 with 10% plus
                            // 1.00 gives a sum of 1.75, so the subtotal is 5.75 under code 0 and
                            // 9.25 otherwise.
                            result = when (display.discounts.firstOrNull()?.discountType?.code) {
                                0, 2 -> result.setScale(2, RoundingMode.HALF_UP).negate()
                                else -> result.setScale(2, RoundingMode.HALF_UP)
                            }

                            // The signed sum is added to the unrounded product and the result is
                            // rounded once to two decimals.
                            val totalBeforeDiscount = display.price.multiply(display.quantity)
                            totalBeforeDiscount.add(result).setScale(2, RoundingMode.HALF_UP)
                        }
                    }

                    // animateItem uses the item keys to animate this card when its row appears,
                    // disappears or moves.
                    Card(
                        modifier = Modifier
                            .animateItem()
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    ) {
                        // The card's 4dp plus this column's 5dp of horizontal padding make 9dp,
                        // which matches the padding in SaleHeaders so the columns line up.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 5.dp, vertical = 4.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Four columns: the description gets weight 2 and the other three
                                // get weight 1 each, the same split and alignment that SaleHeaders
                                // uses for its titles.
                                for (i in 1..4) {
                                    val text = when (i) {
                                        1 -> display.plu.plu.description
                                        2 -> display.quantity.toString()
                                        // Price and quantity print as BigDecimal text in whatever
                                        // scale they hold, unlike the subtotal, which always has
                                        // two decimals.
                                        3 -> display.price.toString()
                                        else -> subtotal.toString()
                                    }
                                    Text(
                                        text = text,
                                        modifier = if (i == 1) {
                                            Modifier.weight(2f)
                                        } else {
                                            Modifier.weight(1f)
                                        },
                                        fontWeight = if (i == 1) FontWeight.SemiBold else FontWeight.Normal,
                                        textAlign = if (i == 1) TextAlign.Start else TextAlign.Center
                                    )
                                }
                            }
                            // The animation runs when the first discount changes, including to or
                            // from null, and a null value hides the row. The amount shown in
                            // parentheses still covers all entries through discountTotal.
                            AnimatedContent(
                                targetState = display.discounts.firstOrNull(),
                                label = "discountTypeAnimation"
                            ) { discount ->
                                if (discount != null) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // Kind 0 selects the account_discounts_dp label, and any
                                        // other kind selects the money label.
                                        val text = when (discount.discountType.kind) {
                                            0 -> stringResource(Res.string.account_discounts_dp)
                                            else -> stringResource(Res.string.account_discounts_money)
                                        }
                                        // Codes 0 and 1 combine a type label with the kind label.
                                        // Every other code shows the total-discount label alone.
                                        val discountType = when (discount.discountType.code) {
                                            0 -> "${stringResource(Res.string.account_product_discount)} $text"
                                            1 -> "${stringResource(Res.string.account_group_discount)} $text"
                                            else -> stringResource(Res.string.account_total_discount)
                                        }
                                        Text(
                                            text = discountType,
                                            modifier = Modifier.padding(end = 8.dp),
                                            color = AppColors.discountText
                                        )
                                        // The account_total resource is formatted with
                                        // discountTotal as its argument and then wrapped in
                                        // parentheses.
                                        Text(
                                            text = "(${stringResource(Res.string.account_total, discountTotal.toString())})",
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The summary card is composed only when there are displays, just like the header
            // image.
            if (database.displays.isNotEmpty()) {
                Card(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
                ) {
                    // A null saleDiscount hides this row, and AnimatedContent animates the row as
                    // it appears or disappears.
                    AnimatedContent(targetState = viewModel.saleDiscount) { discounts ->
                        if (discounts != null) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 9.dp
                                    )
                            ) {
                                // Uses the same kind and code rules as the per-row discount label,
                                // applied here to the sale-level discount.
                                val text = when (discounts.discountType.kind) {
                                    0 -> stringResource(Res.string.account_discounts_dp)
                                    else -> stringResource(Res.string.account_discounts_money)
                                }
                                val discountType = when (discounts.discountType.code) {
                                    0 -> "${stringResource(Res.string.account_product_discount)} $text"
                                    1 -> "${stringResource(Res.string.account_group_discount)} $text"
                                    else -> stringResource(Res.string.account_total_discount)
                                }
                                // The weights 3.4, 1, 1, 1 and 0.55 match the totals row below, so
                                // the discount label sits over the quantity column and its value
                                // sits over the total column.
                                Spacer(modifier = Modifier.weight(3.4f))
                                Text(
                                    text = discountType,
                                    modifier = Modifier.weight(1f),
                                    color = AppColors.discountText,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                // abs shows the magnitude whatever sign the view model stores, so
                                // a reduction and a raise print alike.
                                val value = viewModel.discountAmount.abs()
                                Text(
                                    text = value.toString(),
                                    modifier = Modifier.weight(1f),
                                    color = AppColors.discountText,
                                    fontSize = MaterialTheme.typography.titleMedium.fontSize,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.End
                                )
                                Spacer(modifier = Modifier.weight(0.55f))
                            }
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 9.dp
                            )
                    ) {
                        Spacer(modifier = Modifier.weight(3.4f))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = stringResource(Res.string.quantityTotalLabel),
                                fontWeight = FontWeight.SemiBold
                            )
                            // Adds the quantity of every display, starting from zero. setScale(3)
                            // pads the result to three decimals, so quantities 2 and 1.5 show as
                            // 3.500.
                            val total: BigDecimal = database.displays.fold(BigDecimal.valueOf(0L)) { acc, item -> acc + item.quantity }
                            Text(
                                text = total.setScale(3).toString(),
                                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = stringResource(Res.string.totalLabel),
                                fontWeight = FontWeight.SemiBold
                            )
                            // The grand total is read from the view model and is not derived from
                            // the row subtotals computed above.
                            Text(
                                text = viewModel.total.toString(),
                                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(modifier = Modifier.weight(0.55f))
                    }
                }
            }
        }
    }
}
/**
 * Draws the bold column titles. The weights and alignment mirror the per-display row loop, so each
 * title sits over its values: description first, then quantity, price and subtotal.
 */
@Composable
private fun SaleHeaders() {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 9.dp,
                vertical = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The category_11, category_12 and category_13 strings title the first three columns in
        // order, and category_15 titles the last, subtotal column.
        for (i in 1..4) {
            val text = when (i) {
                1 -> stringResource(Res.string.category_11)
                2 -> stringResource(Res.string.category_12)
                3 -> stringResource(Res.string.category_13)
                else -> stringResource(Res.string.category_15)
            }
            Text(
                text = text,
                modifier = if (i == 1) {
                    Modifier.weight(2f)
                } else {
                    Modifier.weight(1f)
                },
                fontWeight = FontWeight.Bold,
                textAlign = if (i == 1) TextAlign.Start else TextAlign.Center
            )
        }
    }
}
