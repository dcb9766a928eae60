package com.branotro.nrskmp.core.models.enumClasses

/**
 * A discount or raise on a line or on the sale. code: 0 discount, 1 raise, 2 coupon (0 and 2
 * reduce). kind: 0 percent, 1 amount.
 */
enum class DiscountType(val code: Int, val kind: Int) {
    DiscountPercent(0, 0),
    DiscountValue(0, 1),
    RaisePercent(1, 0),
    RaiseValue(1, 1),
    Coupon(2, 1),
}
