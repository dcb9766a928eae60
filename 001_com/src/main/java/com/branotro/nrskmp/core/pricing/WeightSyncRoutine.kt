/*
 * Adds one product to the cart held by a SaleViewModel, merging it into an existing line where
 * possible. The routine clears the previous sale and reads the price and quantity from the owner's
 * text inputs. For weighted items, it replaces the quantity with a scale reading. It then finds or
 * creates a cart line and resets the inputs and return flag. Finally, it validates the added
 * quantity before calling updateCartItem. Any failure becomes an error snackbar through
 * ShowErrorMessage.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.ui.text.input.TextFieldValue
import app.resources.Res
import app.resources.quantity_above_max
import app.resources.quantity_not_positive
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.enumClasses.ScaleStatus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.getString

internal class WeightSyncRoutine(
    private val owner: SaleViewModel,
    private val plu: PluWithSubCategories,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        owner.clearSale()

        // Unparsable, zero or negative amounts fall back to the product price, so "0" and "abc"
        // both use plu.plu.price.
        val enteredPrice = owner.amountInput.text.toBigDecimalOrNull()
            ?.takeIf { it > BigDecimal.ZERO } ?: plu.plu.price
        // Without a rounding mode, setScale throws ArithmeticException for more than two decimals,
        // e.g. 1.005, so both inputs round half up, as the line totals do.
        val unitPrice = enteredPrice.setScale(2, RoundingMode.HALF_UP)
        // Quantity keeps three decimals, so "2.5" becomes 2.500 and unparsable text gives 1.000.
        // Negative values pass through here and are rejected later.
        val enteredQuantity = owner.quantityInput.text.toBigDecimalOrNull()?.setScale(3, RoundingMode.HALF_UP) ?: BigDecimal("1.000")

        var addedQuantity = enteredQuantity

        // The second scale read only runs if the first one left the scale switched on
        if (plu.plu.weightedItem && owner.weightMode != ScaleStatus.Disabled) {
            // Suspends until the scale emits a non-null reading. That reading replaces the typed
            // quantity, and a null quantity counts as 1.000.
            val scaleWeight = owner.scaleWeight.first { it != null }
            addedQuantity = scaleWeight?.quantity ?: BigDecimal("1.000")

            // Only Enabled is switched off after one reading. Any other non-Disabled status stays
            // on.
            if (owner.weightMode == ScaleStatus.Enabled) {
                owner.weightMode = ScaleStatus.Disabled
            }
        }

        if (plu.plu.weightedItem && owner.weightMode != ScaleStatus.Disabled) {
            val scaleWeight = owner.scaleWeight.first { it != null }
            addedQuantity = scaleWeight?.quantity ?: BigDecimal("1.000")

            if (owner.weightMode == ScaleStatus.Enabled) {
                owner.weightMode = ScaleStatus.Disabled
            }
        }

        // A line merges only when the product, unit price and return flag all match and the line
        // has no discounts. A different typed price therefore starts a new line.
        val matchingLine = owner.cartItems
            .withIndex()
            .firstOrNull { (_, item) ->
                item.plu.plu.productId == plu.plu.productId
                        && item.discounts.isEmpty()
                        && item.price == unitPrice
                        && item.isReturn == owner.returnSale
            }

        val cartLine = when {
            matchingLine == null || matchingLine.index >= owner.cartItems.size -> {

                val initialQuantity = BigDecimal.ZERO
                val isReturn = owner.returnSale

                // The id is incremented before use, so the new line gets one above the previous
                // maxDisplayId.
                owner.maxDisplayId++
                RetailDisplay(plu, initialQuantity, unitPrice, isReturn = isReturn, id = owner.maxDisplayId)
            }

            else -> {
                owner.cartItems[matchingLine.index]
            }
        }

        // For example, an existing 1.500 plus a 0.250 reading gives 1.750. A new line starts from
        // zero.
        val updatedLine = cartLine.copy(quantity = cartLine.quantity + addedQuantity)

        // These resets happen before validation, so the inputs are cleared even when the quantity
        // is rejected.
        owner.returnSale = false
        owner.amountInput = TextFieldValue()
        owner.quantityInput = TextFieldValue()

        // Exceptions thrown here, including any from updateCartItem, are caught and shown as a
        // snackbar instead of propagating.
        coroutineScope.runCatching {
            when {
                addedQuantity <= BigDecimal.ZERO -> {
                    throw Exception(getString(Res.string.quantity_not_positive))
                }
                // Only the quantity added in this call is compared with maxPrice. The merged line
                // total is not checked.
                addedQuantity > plu.plu.maxPrice -> {
                    throw Exception(getString(Res.string.quantity_above_max))
                }
                else -> {
                    owner.updateCartItem(updatedLine)
                }
            }
        }.exceptionOrNull()?.let { e ->
            owner.database.showSnackbar { ShowErrorMessage(e)(it) }
        }
    }

}
