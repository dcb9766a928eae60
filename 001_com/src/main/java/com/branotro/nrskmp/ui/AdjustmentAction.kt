/*
 * Turns a tapped row-adjustment button into a quantity change on the sale, keyed by the display's
 * id.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.pricing.SaleViewModel
import java.math.BigDecimal

internal class AdjustmentAction(
    private val index: Int,
    private val saleActions: SaleViewModel,
    private val display: RetailDisplay
) : () -> Unit {
    override fun invoke() {
        // Index 1 passes the negated quantity, e.g. -5 for a quantity of 5, after clearing
        // selectedRow; 2 passes +1; any other index passes -1.
        when (index) {
            // Removes the whole amount of the item
            1 -> {
                saleActions.selectedRow = null
                saleActions.addAmountToItem(display.id, display.quantity.negate())
            }
            2 -> saleActions.addAmountToItem(display.id, BigDecimal.ONE)
            else -> saleActions.addAmountToItem(display.id, BigDecimal.ONE.negate())
        }
    }
}
