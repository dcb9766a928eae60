/*
 * Sets the discounts of one cart item in the view model: a null kind clears them, and any other
 * kind appends one parsed from the amount input. Any failure becomes an error snackbar.
 */
package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import java.math.BigDecimal
import app.resources.Res
import app.resources.invalidPrice
import org.jetbrains.compose.resources.getString

internal class DiscountApplier(
    private val discountKind: DiscountType?,
    private val owner: SaleViewModel,
    private val targetId: Int,
) {
    suspend fun run() {
        runCatching {
            val newItem: RetailDisplay
            when (discountKind) {
                null -> {
                    // Throws if no cart item has targetId, and this also ends in the snackbar.
                    val item = owner.cartItems.first { it.id == targetId }
                    newItem = item.copy(discounts = emptyList())
                }

                else -> {
                    // Blank or non-numeric input throws with the invalid price message, so the
                    // item stays unchanged.
                    val input = owner.amountInput.text.takeUnless(String::isBlank)
                        ?: throw Exception(getString(Res.string.invalidPrice))
                    val discount = Discounts(
                        input.toBigDecimalOrNull() ?: throw Exception(getString(Res.string.invalidPrice)),
                        discountKind,
                    )
                    val item = owner.cartItems.first { it.id == targetId }
                    // Earlier discounts are kept, so applying twice leaves two entries.
                    newItem = item.copy(discounts = item.discounts + discount)
                }
            }
            owner.updateCartItem(newItem)
            // Cleared only after a successful update, so on failure the row stays selected.
            owner.selectedRow = null
        }.onFailure { owner.database.showSnackbar { host -> errorSnackbar(host, it) } }
    }
}
