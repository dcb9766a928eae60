package com.branotro.nrskmp.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.state.SelectionState
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.NavigationStack
import com.branotro.nrskmp.ui.AdjustmentOptionsContent
import com.branotro.nrskmp.ui.CalculateDiscountedPriceStrategy
import com.branotro.nrskmp.ui.CalculateRetailTotalStrategy
import com.branotro.nrskmp.ui.CalculateTotalPriceStrategy
import com.branotro.nrskmp.ui.DiscountOptionsContent
import com.branotro.nrskmp.ui.QuantityButtonsContent
import com.branotro.nrskmp.ui.RetailDisplayContent
import com.branotro.nrskmp.ui.RetailTotalsContent
import com.branotro.nrskmp.ui.promotion
import java.math.BigDecimal

// The cart row's parts under the names this part's compiled rows call them. Each is the first
// part's piece of the same row (ui.RetailDisplayItemContent and ui.RetailDisplayAltItemContent).

/** A line already sent to the register, which takes no discount. */
internal val RetailDisplay.marker: String? get() = promotion

/** The line's quantity. */
internal val RetailDisplay.amount: BigDecimal get() = quantity

/** The line's discounts. */
internal val RetailDisplay.items: List<Discounts> get() = discounts

/** Whether the user may discount a line. */
internal val Users.canEdit: Boolean get() = accessToDiscount

/** The line's discount or raise. */
internal fun DisplayLabelState(display: RetailDisplay) = CalculateDiscountedPriceStrategy(display)

/** The line's total after its discounts. */
internal fun DisplayValueState(display: RetailDisplay) = CalculateTotalPriceStrategy(display)

/** The line's price times quantity. */
internal fun DisplayAmountState(display: RetailDisplay) = CalculateRetailTotalStrategy(display)

/** The discount buttons under a row that swipes both ways. */
internal fun DisplayIconLambda(display: RetailDisplay, selection: SelectionState): @Composable RowScope.() -> Unit =
    { DiscountOptionsContent(display, selection)(this) }

/** The quantity buttons under a row that swipes both ways. */
internal fun DisplayLabelLambda(display: RetailDisplay, selectionState: SelectionState): @Composable RowScope.() -> Unit =
    { AdjustmentOptionsContent(display, selectionState)(this) }

/** The quantity buttons under a row that swipes one way. */
internal fun DisplayPlainIconLambda(display: RetailDisplay, select: SelectionState) = QuantityButtonsContent(display, select)

/** The row's text: the line's total and its discount or raise. */
internal fun DisplayContentLambda(selectionState: SelectionState, display: RetailDisplay, total: State<Any>, price: State<Any>): @Composable (Modifier) -> Unit =
    { modifier -> RetailDisplayContent(modifier, selectionState, display, total.value as BigDecimal, price.value as BigDecimal) }

/** The one-way row's text, with the line's price times quantity. */
internal fun DisplayPlainContentLambda(selectionState: SelectionState, display: RetailDisplay, total: State<Any>): @Composable (Modifier) -> Unit =
    { modifier -> RetailTotalsContent(modifier, selectionState, display, total.value as BigDecimal) }

/** A tap on a row opens its item's details, as a tap on an item in the item list does. */
internal fun DisplaySelectAction(navigator: NavigationStack, display: RetailDisplay): () -> Unit =
    { navigator.navigateTo(Destinations.ItemDetails(display.plu.plu), false) }
