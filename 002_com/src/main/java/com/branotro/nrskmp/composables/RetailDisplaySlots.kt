package com.branotro.nrskmp.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.NavigationStack
import com.branotro.nrskmp.ui.AdjustmentOptionsContent
import com.branotro.nrskmp.ui.DiscountOptionsContent
import com.branotro.nrskmp.ui.RetailDisplayContent
import com.branotro.nrskmp.ui.RetailTotalsContent
import java.math.BigDecimal

// The cart row's slot contents, built from the first part's pieces of the same row
// (ui.RetailDisplayItemContent and ui.RetailDisplayAltItemContent).

/** The discount buttons under a row that swipes both ways. */
internal fun DiscountOptionsLambda(display: RetailDisplay, viewModel: SaleViewModel): @Composable RowScope.() -> Unit =
    { DiscountOptionsContent(display, viewModel)(this) }

/** The quantity buttons under a row that swipes both ways. */
internal fun AdjustmentOptionsLambda(display: RetailDisplay, viewModel: SaleViewModel): @Composable RowScope.() -> Unit =
    { AdjustmentOptionsContent(display, viewModel)(this) }

/** The row's text: the line's total and its discount or raise. */
internal fun RetailDisplayContentLambda(viewModel: SaleViewModel, display: RetailDisplay, total: State<Any>, price: State<Any>): @Composable (Modifier) -> Unit =
    { modifier -> RetailDisplayContent(modifier, viewModel, display, total.value as BigDecimal, price.value as BigDecimal) }

/** The one-way row's text, with the line's price times quantity. */
internal fun RetailTotalsContentLambda(viewModel: SaleViewModel, display: RetailDisplay, total: State<Any>): @Composable (Modifier) -> Unit =
    { modifier -> RetailTotalsContent(modifier, viewModel, display, total.value as BigDecimal) }

/** A tap on a row opens its item's details, as a tap on an item in the item list does. */
internal fun ItemDetailsAction(navigator: NavigationStack, display: RetailDisplay): () -> Unit =
    { navigator.navigateTo(Destinations.ItemDetails(display.plu.plu), false) }
