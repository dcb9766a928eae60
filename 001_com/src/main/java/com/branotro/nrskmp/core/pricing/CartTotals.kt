package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import java.math.BigDecimal
import java.math.RoundingMode

class CartTotals(
    private val database : LicenceManager
) : ViewModel() {

    /**
     * Each value is computed lazily on first read and cached until the state it reads changes; the
     * companion functions take this instance to reach that state.
     */
    private val itemsTotal: State<BigDecimal> = derivedStateOf { computeItemsTotal(this) }
    private val returnTotal: State<BigDecimal> = derivedStateOf { computeReturnTotal(this) }
    private val discounts: State<Discounts?> = derivedStateOf { loadDiscounts(this) }
    private val cartDiscount: State<BigDecimal> = derivedStateOf { computeDiscountAmount(this) }
    val total: BigDecimal by derivedStateOf { computeTotal(this) }

    /** The sale-wide discount, and its signed amount, that the customer display shows. */
    val saleDiscount: Discounts? get() = discounts.value
    val discountAmount: BigDecimal get() = cartDiscount.value

    private fun getItemsTotal(): BigDecimal {
        return itemsTotal.value
    }

    companion object{
        /**
         * Returns the returned lines' sum negated, e.g. two returned lines of 5.00 give -10.00;
         * computeTotal subtracts it, so those lines are added back.
         */
        private fun computeReturnTotal(cartTotals : CartTotals) : BigDecimal {
            return cartTotals.database.displays
                .asSequence()
                .filter { it.isReturn }
                .fold(BigDecimal.valueOf(0)) { acc, line ->
                    acc.add((line.price * line.quantity).setScale(2, RoundingMode.HALF_UP))
                }.setScale(2).negate()
        }

        private fun loadDiscounts(cartTotals : CartTotals): Discounts? = cartTotals.database.discounts
        private fun computeItemsTotal(cartTotals : CartTotals): BigDecimal {
            return cartTotals.database.displays
                .filter { !it.isReturn }
                .fold(BigDecimal.valueOf(0)) { acc, line ->
                    // Base: προϊόν price × quantity
                    val base = (line.price * line.quantity)
                        .setScale(2, RoundingMode.HALF_UP)

                    // Example: base 20.00 with a fixed 1.50 and then a 10% option gives adj 3.50;
                    // if the first option's code is 0 or 2 the line is 16.50, otherwise 23.50.
                    val lineTotal = when {
                        // Καμία έκπτωση → φυσιολογικό άθροισμα
                        line.discounts.isEmpty() -> base

                        else -> {
                            val adjustment = line.discounts
                                .fold(BigDecimal.ZERO) { adjustmentSum, discount ->
                                    when (discount.discountType) {
                                        // Dividing by 100 always terminates, so the divide without
                                        // a rounding mode cannot throw.
                                        DiscountType.DiscountPercent,
                                        DiscountType.RaisePercent     -> {
                                            // percent = ποσοστό εκπτώτικο/αύξηση
                                            val percent = discount.amount
                                                .divide(BigDecimal("100"))
                                            // το ποσοστό προστίθεται στην έως τώρα προσαρμογή
                                            adjustmentSum + base
                                                .multiply(percent)
                                                .setScale(2, RoundingMode.HALF_UP)
                                        }
                                        DiscountType.DiscountValue,
                                        DiscountType.RaiseValue,
                                        DiscountType.Coupon           -> {
                                            // σταθερή αύξηση/έκπτωση
                                            adjustmentSum.add(discount.amount)
                                        }
                                    }
                                }

                            // Το πρόσημο ορίζεται από τον κωδικό τύπου του ΠΡΩΤΟΥ option
                            val signed = when (line.discounts.first().discountType.code) {
                                // Every option on the line takes this one sign, whatever its own
                                // type.
                                0,
                                2    ->
                                    adjustment.setScale(2, RoundingMode.HALF_UP).negate()
                                else                          ->
                                    adjustment.setScale(2, RoundingMode.HALF_UP)
                            }

                            base.add(signed)
                        }
                    }
                        .setScale(2, RoundingMode.HALF_UP)

                    acc.add(lineTotal)
                }
                .setScale(2, RoundingMode.HALF_UP)
        }
        /**
         * Percent types act on the regular items total after line adjustments; DiscountValue,
         * Coupon and a missing discount fall to else and are subtracted, a missing one as 0.00.
         */
        private fun computeDiscountAmount(cartTotals : CartTotals) : BigDecimal {
            return when (cartTotals.database.discounts?.discountType) {
                DiscountType.DiscountPercent -> (
                    cartTotals.getItemsTotal() * (cartTotals.database.discounts?.amount?.divide(BigDecimal("100"))?: BigDecimal.ZERO)
                ).setScale(2, RoundingMode.HALF_UP)
                    .negate()
                DiscountType.RaisePercent    -> (
                    cartTotals.getItemsTotal() *
                            (cartTotals.database.discounts?.amount
                                ?.divide(BigDecimal("100"))
                                ?: BigDecimal.ZERO)
                ).setScale(2, RoundingMode.HALF_UP)
                // setScale(2) without a rounding mode throws ArithmeticException if amount
                // has more than two decimals.
                DiscountType.RaiseValue      -> (
                    cartTotals.database.discounts?.amount?: BigDecimal.ZERO
                ).setScale(2)
                else                         -> (
                    (cartTotals.database.discounts?.amount?: BigDecimal.ZERO)
                        .negate()
                ).setScale(2)
            }
        }
        /**
         * Example: items 100.00, a 10% discount of -10.00 and returns -5.00 give 95.00.
         */
        private fun computeTotal(cartTotals : CartTotals) : BigDecimal {
            return cartTotals.getItemsTotal().add(cartTotals.cartDiscount.value).subtract(cartTotals.returnTotal.value)
        }
    }
}
