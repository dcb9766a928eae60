/*
 * Clears a row's discount by passing null to applyItemDiscount, whatever discount type the row
 * currently holds.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.pricing.SaleViewModel

internal class DiscountClearAction(
    private val saleActions: SaleViewModel,
    private val display: RetailDisplay
) : () -> Unit {
    override fun invoke() {
        saleActions.applyItemDiscount(display.id, null)
    }
}
