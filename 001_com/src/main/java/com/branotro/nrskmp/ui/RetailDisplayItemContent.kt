/*
 * Renders one lazy-list row for a retail display as a draggable card with discount options on the
 * left and adjustment options on the right. Price and total come from derived states keyed on the
 * fields they depend on. Whether the discount side exists depends on the display's order and the
 * user's discount access. As in the alternate row, the view model's selected row sets the drag
 * position.
 */
package com.branotro.nrskmp.ui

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
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.pricing.SaleViewModel
import theme.ColorPalette

internal class RetailDisplayItemContent(
    private val displays: List<RetailDisplay>,
    private val users: Users?,
    private val displayState: SaleViewModel,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val display = displays[index]
        // The price depends only on discounts, while the total depends on both quantity and
        // discounts, so each is re-created only when its keys change.
        val price by remember(display.discounts) { derivedStateOf(CalculateDiscountedPriceStrategy(display)) }
        val total by remember(display.quantity, display.discounts) { derivedStateOf(CalculateTotalPriceStrategy(display)) }

        DraggableCard(
            modifier = with(itemScope) { Modifier.animateItem() }
                .padding(vertical = 2.dp),
            axis = if (display.orderId != null || !(users == null || users.accessToDiscount)) {
                Axis.RightToLeft
            } else {
                Axis.Both
            },
            enabled = !displayState.saleClosed,
            leftContent = if (display.orderId == null) {
                { DiscountOptionsContent(display, displayState)(this) }
            } else {
                null
            },
            rightContent = { AdjustmentOptionsContent(display, displayState)(this) },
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
        ) { contentModifier ->
            RetailDisplayContent(
                modifier = contentModifier,
                viewModel = displayState,
                display = display,
                positionTotal = total,
                productPrice = price,
            )
        }
    }
}
