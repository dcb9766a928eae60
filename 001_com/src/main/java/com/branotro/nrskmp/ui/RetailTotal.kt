/*
 * Computes a RetailDisplay's total as price times quantity, kept to two decimals.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay

import java.math.BigDecimal
import java.math.RoundingMode

internal class RetailTotal(private val display: RetailDisplay) : () -> BigDecimal {
    /**
     * Rounds half up: a price of 0.333 times a quantity of 3 gives 0.999, which becomes 1.00.
     */
    override fun invoke(): BigDecimal =
        display.price.multiply(display.quantity).setScale(2, RoundingMode.HALF_UP)
}
