/*
 * Renders one sale line as a composable: a header row with the item description, quantity, unit
 * price and gross total, then an animated label for the line's first discount. Calling the outer
 * class with an alignment launches RetailDisplayEffect, which writes that alignment and the
 * display's id into the view model's selectedRow when the alignment is not Center. The totals
 * arrive as Compose State objects, so reading their values during composition makes those texts
 * recompose when the totals change. DiscountTypeContent builds its label from the discount type's
 * kind and code.
 */
package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.pricing.SaleViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.Alignment as UiAlignment
import theme.AppColors

/**
 * Holds the inputs for both nested parts: repository goes to the effect and discountTotal goes to
 * the discount label.
 */
class RetailDisplayContent(
    private val repository: SaleViewModel,
    val display: RetailDisplay,
    private val grossTotal: State<BigDecimal>,
    private val discountTotal: State<BigDecimal>
) {
    // Selects this row whenever it is moved away from the center position.
    class RetailDisplayEffect(
        private val alignment: Alignment,
        private val repository: SaleViewModel,
        private val display: RetailDisplay,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // A Center alignment leaves selectedRow untouched, so moving back to center does not
            // clear an earlier selection.
            if (alignment != Alignment.Center) {
                // Stores a pair such as Start to the display's id.
                repository.selectedRow = alignment to display.id
            }
        }

    }

    class DiscountTypeContent(private val discountTotal: State<BigDecimal>) {
        @Composable
        operator fun invoke(discount: Discounts?) {
            // A null discount renders nothing, so lines without discounts leave the
            // AnimatedContent slot empty.
            if (discount != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = UiAlignment.CenterVertically
                ) {
                    // A kind of 0 picks the dp label; any other kind, negatives included, picks
                    // the money label.
                    val discType =
                        if (discount.discountType.kind == 0) {
                            stringResource(Res.string.account_discounts_dp)
                        } else {
                            stringResource(Res.string.account_discounts_money)
                        }

                    // Code 0 gives the product label plus the type label, code 1 gives the group
                    // label plus the type label, and any other code gives only the total-discount
                    // label with no type. Example: code 1 with kind 0 yields the group-discount
                    // text, a space, then the dp text.
                    Text(
                        text = when (discount.discountType.code) {
                            0 -> {
                                "%s %s".format(stringResource(Res.string.account_product_discount), discType)
                            }

                            1 -> {
                                "%s %s".format(stringResource(Res.string.account_group_discount), discType)
                            }

                            else -> {
                                stringResource(Res.string.account_total_discount)
                            }
                        },
                        modifier = Modifier.padding(end = 8.dp),
                        color = AppColors.discountLabel
                    )
                    // Reading discountTotal.value here subscribes this text to the state; the
                    // formatted account_total string is wrapped in parentheses.
                    Text(
                        text = "(%s)".format(
                            stringResource(Res.string.account_total, discountTotal.value.toString())
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }

    @Composable
    operator fun invoke(alignment: Alignment) {
        // The effect is keyed only on alignment. A new RetailDisplayEffect is built on every
        // recomposition, but the effect restarts only when alignment changes, so a different
        // display with the same alignment does not re-run it.
        LaunchedEffect(alignment, RetailDisplayEffect(alignment, repository, display))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = UiAlignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = UiAlignment.CenterVertically
            ) {
                // weight(1f) gives the description all the width left after the three fixed 90 dp
                // columns.
                Text(
                    text = display.plu.plu.description,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = display.quantity.toString(),
                    modifier = Modifier.width(90.dp),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End
                )

                Text(
                    text = display.price.toString(),
                    modifier = Modifier.width(90.dp),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End
                )

                Text(
                    text = grossTotal.value.toString(),
                    modifier = Modifier.width(90.dp),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End
                )
            }

            // Only the first discount is shown; the content animates whenever that first element
            // changes by equality, including to or from null.
            AnimatedContent(
                targetState = display.discounts.firstOrNull(),
                label = "discountTypeAnimation"
            ) { discount ->
                DiscountTypeContent(discountTotal)(discount)
            }
        }
    }
}
