package com.branotro.nrskmp.core.models.dataClasses

import java.math.BigDecimal

/**
 * A line of the cart, shared with the customer display. orderId is set once the line is sold;
 * isSent is false for a new line; id is unique within the cart.
 */
data class RetailDisplay(
    val plu: PluWithSubCategories,
    val quantity: BigDecimal,
    val price: BigDecimal,
    val orderId: String? = null,
    val isSent: Boolean = false,
    val isReturn: Boolean = false,
    val discounts: List<Discounts> = emptyList(),
    val id: Int = 0,
)
