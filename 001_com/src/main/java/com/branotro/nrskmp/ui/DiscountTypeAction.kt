/*
 * Maps a discount-type button index to a DiscountType and applies it to the row through
 * applyItemDiscount.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.pricing.SaleViewModel

internal class DiscountTypeAction(
    private val index: Int,
    private val saleActions: SaleViewModel,
    private val display: RetailDisplay
) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 3 are percent discount, value discount, percent raise and value raise;
        // index 4, the last one DiscountOptionsContent emits, and any other value fall to Coupon.
        when (index) {
            0 -> saleActions.applyItemDiscount(display.id, DiscountType.DiscountPercent)
            1 -> saleActions.applyItemDiscount(display.id, DiscountType.DiscountValue)
            2 -> saleActions.applyItemDiscount(display.id, DiscountType.RaisePercent)
            3 -> saleActions.applyItemDiscount(display.id, DiscountType.RaiseValue)
            else -> saleActions.applyItemDiscount(display.id, DiscountType.Coupon)
        }
    }
}
