/*
 * Renders one lazy-list row for a retail display as a card that can be dragged right-to-left to
 * show quantity buttons. The display is looked up by index, and its total comes from a derived
 * state. Card colours depend on whether the display has an order. The card's drag position depends
 * on the view model's selected row.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.d.i.d
import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.components.Axis
import com.branotro.nrskmp.components.DraggableCard
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.pricing.SaleViewModel
import theme.ColorPalette

/**
 * Holds the display list and the shared view model; the lazy list calls invoke once per visible
 * row.
 */
internal class RetailDisplayAltItemContent(
    private val displays: List<RetailDisplay>,
    private val displayState: SaleViewModel,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val display = displays[index]
        // The derived total is re-created only when the display's quantity changes, so a change to
        // another field alone does not rebuild it.
        val total by remember(display.quantity) { derivedStateOf(CalculateRetailTotalStrategy(display)) }
        Box(
            modifier = with(itemScope) { Modifier.animateItem() },
        ) {
            // Dragging is turned off once the view model reports the sale as closed.
            DraggableCard(
                modifier = Modifier
                    .padding(vertical = 2.dp),
                axis = Axis.RightToLeft,
                enabled = !displayState.saleClosed,
                rightContent = QuantityButtonsContent(display, displayState),
                colors = if (display.orderId != null) {
                    CardDefaults
                        .cardColors(
                            ColorPalette.tertiary,
                            Color.d(),
                        )
                } else {
                    CardDefaults.cardColors()
                },
                // Only the row currently selected in the view model keeps its drag position
                dragResetTrigger = (if (displayState.selectedRow?.second == display.id) {
                    displayState.selectedRow?.first
                } else {
                    Alignment.Center
                }) ?: Alignment.Center,
                content = { contentModifier ->
                    RetailTotalsContent(
                        modifier = contentModifier,
                        viewModel = displayState,
                        display = display,
                        total = total,
                    )
                },
            )
        }
    }
}
