package com.branotro.nrskmp.core.pricing

import java.math.BigDecimal

/**
 * One list row; each row carries its own click action.
 */
data class PriceLookupItem(
    val itemId: Int,
    val itemName: String,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val onClick: () -> Unit
) {
    val unitPrice get() = price

    /** The name, quantity and price under the names the list's row reads them. */
    val name get() = itemName
    val primaryValue get() = quantity
    val secondaryValue get() = price
}
