/*
 * Handles the two buttons shown for a coupon-discounted row, passing the row id and either no
 * discount or DiscountType.Coupon to applyItemDiscount.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.pricing.SaleViewModel

internal class CouponAction(
    private val saleActions: SaleViewModel,
    private val display: RetailDisplay,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Index 0 clears the discount, any other index applies the coupon
        saleActions.applyItemDiscount(display.id, if (index == 0) null else DiscountType.Coupon)
    }
}
