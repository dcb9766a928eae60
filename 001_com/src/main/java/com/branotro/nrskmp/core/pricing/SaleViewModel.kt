package com.branotro.nrskmp.core.pricing

import androidx.compose.ui.text.input.TextFieldValue
import app.resources.Res
import app.resources.priceIsZero
import app.resources.weNotHaveEnoughSoundsToGiveTheChange
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * Applies the chosen cart adjustment to the non-pro-forma lines, checks the result against the
 * drawer balance and the pro forma lines, and commits it only if every check passes. A null value
 * clears the cart adjustment.
 */
fun recalculate(value: DiscountType?) {
        launch(
            toastExceptionHandler
        ) {
            runCatching {
                // A blank or unparsable amount throws an exception with no message, so the toast
                // shows empty text.
                val discount = value?.let { selectedPercentage ->
                    Discounts(
                        amount = weightInput.text.ifBlank { null }?.toBigDecimalOrNull() ?: throw Exception(),
                        discountType = selectedPercentage
                    )
                }
                // Per tier, each non-pro-forma line totals base price times quantity, adjusted by
                // its own discounts.
                val groupNormal: Map<VatCategory, BigDecimal> = cartItems.filter { !it.isReturn }.groupBy {
                    it.plu.mainCategory.vatRate
                }.mapValues { entry ->
                    entry.value.sumOf { display ->
                        if (display.discounts.isEmpty()) display.price.times(display.quantity).setScale(2, RoundingMode.HALF_UP)
                        else {
                            var sum = BigDecimal.ZERO
                            val price = display.price.times(display.quantity).setScale(2, RoundingMode.HALF_UP)
                            display.discounts.forEach {
                                when (it.discountType) {
                                    DiscountType.DiscountPercent,
                                    DiscountType.RaisePercent -> sum = (price * (it.amount.divide(BigDecimal("100")))).setScale(2, RoundingMode.HALF_UP)

                                    DiscountType.DiscountValue,
                                    DiscountType.RaiseValue,
                                    DiscountType.Coupon -> sum = sum + it.amount
                                }
                            }
                            // sign codes 0 and 2 turn the adjustment into a reduction
                            when (display.discounts.first().discountType.code) {
                                0, 2 -> sum.setScale(2, RoundingMode.HALF_UP).negate()
                                else -> sum.setScale(2, RoundingMode.HALF_UP)
                            }.let {
                                val total = ((display.price * display.quantity) + it).setScale(2, RoundingMode.HALF_UP)
                                // One line at or below zero aborts the whole recalculation.
                                if (total <= BigDecimal.ZERO) throw(Exception(getString(Res.string.priceIsZero)))
                                total
                            }
                        }
                    }.setScale(2, RoundingMode.HALF_UP)
                }
                // The drawer check uses the totals before the cart adjustment.
                if (groupNormal.values.sumOf { it } > drawer.balance) throw Exception(
                    getString(
                        Res.string.weNotHaveEnoughSoundsToGiveTheChange
                    )
                )
                val groupPF: Map<VatCategory, BigDecimal> = cartItems.filter { it.isReturn }.groupBy {
                    it.plu.mainCategory.vatRate
                }.mapValues { entry ->
                    entry.value.sumOf { item ->
                        val productTotal = (item.quantity * item.price).setScale(2, RoundingMode.HALF_UP)
                        productTotal
                    }
                }
                val mapNormal = groupNormal.toMutableMap()
                discount?.let { d ->
                    val normalTotal = groupNormal.values.sumOf { it }
                    val discountValue = when (d.discountType) {
                        DiscountType.DiscountPercent,
                        DiscountType.RaisePercent -> d.amount.let { normalTotal * (it.divide(BigDecimal("100"))) }.setScale(2, RoundingMode.HALF_UP)

                        else -> d.amount.setScale(2, RoundingMode.HALF_UP)
                    }
                    // sign code 0 subtracts, any other code adds
                    val bigDecimal = if (d.discountType.code == 0) {
                        normalTotal - discountValue
                    } else {
                        normalTotal + discountValue
                    }
                    // For fixed amounts Kotlin's / keeps normalTotal's scale of 2, so the ratio is
                    // rounded to cents before setScale(4): 15.00 off 200.00 gives 0.08, not 0.075.
                    // A cart with no normal lines makes this divide by zero, and the recalculation
                    // fails.
                    val proportion = when (d.discountType) {
                        DiscountType.DiscountPercent,
                        DiscountType.RaisePercent -> d.amount.divide(BigDecimal("100"))
                        else -> (normalTotal - bigDecimal).abs() / normalTotal
                    }.setScale(4, RoundingMode.HALF_UP)
                    // spread the cart discount over the tiers in proportion to their totals
                    val mapProportions = groupNormal.mapValues { (_, value) ->
                        value * proportion
                    }.mapValues { it.value.setScale(2, RoundingMode.HALF_UP) }

                    // With tiers of 120.00 and 80.00 that ratio yields 9.60 + 6.40 = 16.00, so
                    // diff is -1.00.
                    val totalUsed = mapProportions.values.sumOf { it }
                    val diff = discountValue - totalUsed

                    val adjusted = mapProportions.toMutableMap()
                    // the rounding remainder goes to the tier with the lowest rate
                    if (totalUsed != discountValue) {
                        // A tier without a rate counts as 100, so it is picked last.
                        val maxTier = mapProportions.keys.minBy { it.rate ?: BigDecimal("100") }
                        adjusted[maxTier] = adjusted[maxTier]?.let { it + diff } ?: BigDecimal.ZERO
                    }

                    // Only existing keys are overwritten, which is not a structural change, so
                    // writing while iterating does not throw.
                    mapNormal.forEach { (tier, value) ->
                        mapNormal[tier] = value.let {
                            if (d.discountType.code == 0) it - (adjusted[tier] ?: BigDecimal.ZERO)
                            else it + (adjusted[tier] ?: BigDecimal.ZERO)
                        }
                    }
                }
                if (mapNormal.values.any { it <= BigDecimal.ZERO }) throw Exception(
                    getString(
                        Res.string.weNotHaveEnoughSoundsToGiveTheChange
                    )
                )
                // A pro forma tier with no normal lines counts its normal total as zero.
                if (groupPF.any { (tier, value) ->
                    ((mapNormal[tier] ?: BigDecimal.ZERO) - value) < BigDecimal.ZERO
                }) throw Exception(
                    getString(
                        Res.string.weNotHaveEnoughSoundsToGiveTheChange
                    )
                )
                // Equality fails too: each tier must stay strictly above its pro forma total.
                if (groupPF.any { (tier, value) ->
                    ((mapNormal[tier] ?: BigDecimal.ZERO) - value) <= BigDecimal.ZERO
                }) throw Exception(
                    getString(
                        Res.string.weNotHaveEnoughSoundsToGiveTheChange
                    )
                )
                // Reached only when every check passes; on failure the input and panel stay as
                // they were.
                weightInput = TextFieldValue()
                cartDiscount = discount
                selectedPanel = null
            }.onFailure { e ->
                toaster.show { e.message.orEmpty() }
            }
        }
    }
