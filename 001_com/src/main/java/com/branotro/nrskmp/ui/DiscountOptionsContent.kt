/*
 * Builds the discount buttons of one sale row from its current discounts. Every button routes its
 * click through a small action class to SaleViewModel.applyItemDiscount. Each button also gets a
 * modifier built with one of the NotFocusable function objects.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.d.g.v
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.pricing.SaleViewModel

internal class DiscountOptionsContent(
    private val display: RetailDisplay,
    private val saleActions: SaleViewModel
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // No discounts yet: one button per discount type
        if (display.discounts.isEmpty()) {
            // Indices 0 to 4 each become one DiscountTypeAction, so index 4 is the coupon button;
            // each label comes from invoking SaleLabelContent(i).
            for (i in 0..4)
                IconButton(
                    DiscountTypeAction(i, saleActions, display),
                    v.a(Modifier, DiscountTypeButtonNotFocusable),
                    content = { SaleLabelContent(i)() }
                )
        } else {
            var num = 0
            // A coupon is applied: clear and coupon buttons, otherwise a single clear button
            if (display.discounts.any { it.discountType == DiscountType.Coupon }) {
                // Two passes: num 0 clears the discount and num 1 reapplies Coupon, each
                // CouponAction taking num by value when it is constructed.
                while (num < 2) {
                    // The icon content reads its own copy, as it may recompose after the loop.
                    val buttonNum = num
                    IconButton(
                        CouponAction(saleActions, display, num),
                        v.a(Modifier, CouponOptionButtonNotFocusable),
                        content = { DiscountOptionIcon(buttonNum) }
                    )
                    num++
                }
            } else {
                IconButton(
                    DiscountClearAction(saleActions, display),
                    v.a(Modifier, DiscountClearButtonNotFocusable),
                    content = { DiscountOptionIcon(0) }
                )
            }
        }
    }
}
