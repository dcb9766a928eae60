/*
 * Builds the sale screen in Compose: a two-page pager and, below it, the totals, a digit keypad,
 * the discount, hold and clear keys, and one payment button per Account entry. Page 0 shows a
 * searchable item grid filtered by department and subcategory, and the other page shows the cart.
 * SaleViewModel flows are collected as Compose state. The local search, department and subcategory
 * values choose which paging query runs. The private helpers below work out a cart line's total
 * after its discounts and that total's difference from price times quantity, and they check the
 * typed price and quantity text.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.resources.Res
import app.resources.price
import app.resources.quantity
import app.resources.totalLabel
import com.branotro.nrskmp.calc.Keypad
import com.branotro.nrskmp.composables.ComposableSingletonsRetailScreenKt
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import java.math.BigDecimal
import java.math.RoundingMode
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/** The sale screen: the item pages and the cart, the typed price and quantity, the payment keys. */
@Composable
fun RetailScreen(keypad: Keypad, viewModel: SaleViewModel, navigator: DestinationBackStack = koinInject()) {
    // weight is kept as a State object rather than a delegate, so WeightIndicatorColor gets the
    // State itself and reads its value there.
    val users by viewModel.activeUsers.collectAsState()
    val weight = viewModel.scaleWeight.collectAsState()
    val categories by viewModel.categories.collectAsState()
    // Department 0 is the "★" tab, with no main category chosen; a null subcategory means no
    // subcategory filter.
    var department by remember { mutableIntStateOf(0) }
    var subcategory by remember { mutableStateOf<Int?>(null) }
    var search by remember { mutableStateOf("") }
    // Keyed on all three values, so any change builds a new paging flow and recompositions without
    // a change reuse the old one. A blank search becomes null; other text is wrapped in % on both
    // sides, e.g. "milk" becomes "%milk%".
    val plus = remember(search, department, subcategory) {
        viewModel.searchProducts(search.ifBlank { null }?.let { "%$it%" }, department, subcategory)
    }.collectAsLazyPagingItems()
    // Keyed on the view model, so both collectors start once and restart only if a different view
    // model instance is passed.
    LaunchedEffect(viewModel, RetailDisplaysCollectJob(viewModel))
    LaunchedEffect(viewModel, DiscountsCollectJob(viewModel))
    // Restarts whenever the cart's size changes and runs the animation only when the cart holds
    // lines; an edit that keeps the size does not restart it.
    LaunchedEffect(viewModel.cartItems.size) { if (viewModel.cartItems.isNotEmpty()) AnimationRunJob(viewModel)(this) }
    // The Unit key runs this once, when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.screenFocusRequester.requestFocusOnLaunch() }
    // The buttons, tabs and keys take no focus, so the Enter that ends a scan reaches onKeyEvent
    // and the keypad's digits go to the price or quantity field that has it.
    val keyModifier = Modifier.focusProperties { canFocus = false }
    // The column is the focus target the requester points at, so key events reach
    // viewModel::onKeyEvent while focus sits in it.
    Column(Modifier.fillMaxSize().padding(8.dp).focusRequester(viewModel.screenFocusRequester).focusable().onKeyEvent(viewModel::onKeyEvent)) {
        // weight(1f) gives the pager whatever height the rows below leave over.
        HorizontalPager(viewModel.pagerState, Modifier.weight(1f)) { page ->
            if (page == 0) Column {
                OutlinedTextField(search, { search = it }, Modifier.fillMaxWidth(), singleLine = true)
                // The selected tab index is the category's list position plus one, after the "★"
                // tab. When no category has the department id, as with 0, indexOfFirst gives -1
                // and the tab is 0; an id found at list index 2 selects tab 3.
                ScrollableTabRow(categories.indexOfFirst { it.mainCategory.id == department } + 1) {
                    // Changing department resets subcategory, so a subcategory of the previous
                    // department is never sent with the new one.
                    Tab(department == 0, { department = 0; subcategory = null }, keyModifier, text = { Text("★") })
                    categories.forEach { category -> Tab(department == category.mainCategory.id, { department = category.mainCategory.id; subcategory = null }, keyModifier, text = { Text(category.mainCategory.description) }) }
                }
                // Only the selected department's subcategories get buttons; none show when no
                // category matches. A tap on the chosen subcategory clears it (takeIf gives null),
                // and a tap on another one selects it.
                Row { categories.firstOrNull { it.mainCategory.id == department }?.subcategories?.forEach { sub ->
                    TextButton({ subcategory = sub.id.takeIf { it != subcategory } }, keyModifier) { Text(sub.description) }
                } }
                LazyVerticalGrid(GridCells.Adaptive(120.dp)) {
                    // A paged slot is null until its item loads, and such slots render nothing.
                    items(plus.itemCount) { i -> plus[i]?.let { plu ->
                        ElevatedCard({ viewModel.onProductClick(plu) }, keyModifier.padding(4.dp)) { Text(plu.plu.description, Modifier.padding(12.dp)) }
                    } }
                }
            } else Column(Modifier.fillMaxSize()) {
                ComposableSingletonsRetailScreenKt.tableHeaderRowContent(currentComposer, 0)
                LazyColumn(Modifier.fillMaxSize()) {
                    stickyHeader { ComposableSingletonsRetailScreenKt.stickyHeaderContent(this, it, currentComposer, 0) }
                    // Rows are keyed by the cart line's id, so a row keeps its own state when
                    // other lines are added or removed; two lines with the same id would break the
                    // list's keys.
                    items(viewModel.cartItems.size, { viewModel.cartItems[it].id }) { RetailDisplayItemContent(viewModel.cartItems, users, viewModel)(this, it) }
                }
            }
        }
        // The net total comes first, then the subtotal in brackets.
        Text("${stringResource(Res.string.totalLabel)} ${viewModel.netTotal}  (${viewModel.subtotal})")
        KeyboardRowContent(viewModel)()
        Row {
            (0..9).forEach { digit -> TextButton({ keypad.onDigit(digit) }, keyModifier) { Text("$digit") } }
            TextButton(keypad::onDecimalPoint, keyModifier) { Text(".") }
            TextButton(keypad::onBackspace, keyModifier) { Text("←") }
        }
        Row {
            // Only the first four DiscountType entries get a button; SaleLabelContent is given the
            // entry's position, not the entry.
            DiscountType.entries.take(4).forEachIndexed { i, type -> IconButton({ viewModel.recalculate(type) }, keyModifier) { SaleLabelContent(i)() } }
            // recalculate(null) removes the discount.
            IconButton({ viewModel.recalculate(null) }, keyModifier) { ComposableSingletonsRetailScreenKt.clearDiscountIconContent(currentComposer, 0) }
            TextButton(viewModel::holdSale, keyModifier) { Text("|| ${viewModel.heldSaleCount}") }
            // Labels count from 1 while restoreHeldSale gets the 0-based index, so "▶ 1" restores
            // index 0.
            viewModel.heldSales.indices.forEach { i -> TextButton({ viewModel.restoreHeldSale(i) }, keyModifier) { Text("▶ ${i + 1}") } }
            TextButton({ viewModel.clearSale(true) }, keyModifier) { Text("✕") }
        }
        Row {
            // The tint is computed per entry: ReturnSale and Weight take colours from the view
            // model's state, and the others use their fixed color.
            Account.entries.forEach { item ->
                val tint = when (item) {
                    Account.ReturnSale -> TintColorSelector(viewModel)()
                    Account.Weight -> WeightIndicatorColor(viewModel, weight)()
                    else -> item.color
                }
                // Because of these keys, a new false flag is made whenever the cart size,
                // returnSale or weightMode changes, so the flag handed to OnceClickAction starts
                // false again after each such change.
                val clicked = remember(viewModel.cartItems.size, viewModel.returnSale, viewModel.weightMode) { mutableStateOf(false) }
                Button(OnceClickAction(viewModel, item, navigator, clicked), keyModifier.padding(2.dp), colors = ButtonDefaults.buttonColors(tint)) { Text(item.name) }
            }
        }
    }
}

/** The line's total after its own discounts, as the view model's totals count it. */
private fun RetailDisplay.lineTotal(): BigDecimal {
    // Gross is price times quantity, rounded half up to two places; for example, 1.99 × 1.250 =
    // 2.48750, which becomes 2.49.
    val gross = price.multiply(quantity).setScale(2, RoundingMode.HALF_UP)
    if (discounts.isEmpty()) return gross
    // Discounts of kind 0 add amount/100 of the gross, rounded to two places. Other kinds add
    // their amount as it stands. Dividing by 100 always gives an exact BigDecimal, so it cannot
    // throw for a non-terminating result.
    var value = BigDecimal.ZERO
    discounts.forEach { discount ->
        value = if (discount.discountType.kind == 0) value + gross.multiply(discount.amount.divide(BigDecimal("100"))).setScale(2, RoundingMode.HALF_UP) else value.add(discount.amount)
    }
    // The sign for the whole sum comes from the first discount alone: code 1 adds the sum and any
    // other code subtracts it. first() has an element here because an empty list returned above.
    // Example: gross 10.00 with 10% and a 0.50 amount, the first not code 1, gives 10.00 − 1.50 =
    // 8.50.
    return gross.add(if (discounts.first().discountType.code == 1) value else value.negate()).setScale(2, RoundingMode.HALF_UP)
}

/**
 * The lambda reads the display each time it is called, not once when it is built.
 */
internal fun CalculateTotalPriceStrategy(display: RetailDisplay): () -> BigDecimal = { display.lineTotal() }

/** The line's discount or raise: its total less price times quantity. */
internal fun CalculateDiscountedPriceStrategy(display: RetailDisplay): () -> BigDecimal =
    { display.lineTotal() - display.price.multiply(display.quantity).setScale(2, RoundingMode.HALF_UP) }

/** Keeps only digits, a point and control keys in the typed fields. */
internal fun KeyboardKeyFilter(screen: SaleViewModel): (KeyEvent) -> Boolean = { event ->
    event.utf16CodePoint.let { it > 31 && it != '.'.code && !it.toChar().isDigit() } && event.key != Key.Enter
}

/** Field 0 holds the price (two decimals), field 1 the quantity (three). */
internal fun WeightInputParser(key: Int, screen: SaleViewModel): (TextFieldValue) -> Unit = { value ->
    if (value.text.matches(Regex(if (key == 0) "\\d*\\.?\\d{0,2}" else "\\d*\\.?\\d{0,3}"))) {
        // Text that fails the pattern is dropped, so the field keeps its last value. "1.234" is
        // refused as a price but accepted as a quantity, and empty text passes both, so a field
        // can be cleared. Any key other than 0 writes the quantity.
        if (key == 0) screen.amountInput = value else screen.quantityInput = value
    }
}

/**
 * Key 0 shows the price label; any other key shows the quantity label.
 */
@Composable
internal fun KeyboardFieldLabel(key: Int) = Text(stringResource(if (key == 0) Res.string.price else Res.string.quantity))

/**
 * The placeholders show the two and three decimal places the parser allows.
 */
@Composable
internal fun KeyboardFieldPlaceholder(key: Int) = Text(if (key == 0) "0.00" else "1.000")

/**
 * Each state is remembered once and then overwritten on every recomposition, so the inner content
 * always gets the same State objects holding the latest totals.
 */
@Composable
internal fun RetailDisplayContent(modifier: Modifier, viewModel: SaleViewModel, display: RetailDisplay, positionTotal: BigDecimal, productPrice: BigDecimal) =
    Column(modifier) {
        // Only the row whose id matches selectedRow's second value gets that selection's side;
        // every other row gets Center.
        RetailDisplayContent(viewModel, display, remember { mutableStateOf(positionTotal) }.apply { value = positionTotal },
            remember { mutableStateOf(productPrice) }.apply { value = productPrice })(viewModel.selectedRow?.takeIf { it.second == display.id }?.first ?: com.branotro.nrskmp.components.Alignment.Center)
    }

/** The right-hand buttons of a cart row that swipes only one way: minus one, plus one, remove. */
internal fun QuantityButtonsContent(display: RetailDisplay, viewModel: SaleViewModel): @Composable RowScope.() -> Unit =
    { AdjustmentOptionsContent(display, viewModel)(this) }

/** The line's price times quantity. */
internal fun CalculateRetailTotalStrategy(display: RetailDisplay): () -> BigDecimal = RetailTotal(display)

/** The cart row with one total: the line's discount or raise is shown as the view model counts it. */
@Composable
internal fun RetailTotalsContent(modifier: Modifier, viewModel: SaleViewModel, display: RetailDisplay, total: BigDecimal) =
    RetailDisplayContent(modifier, viewModel, display, total, CalculateDiscountedPriceStrategy(display)())
