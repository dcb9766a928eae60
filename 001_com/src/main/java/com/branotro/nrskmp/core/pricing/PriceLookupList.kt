package com.branotro.nrskmp.core.pricing

import java.math.BigDecimal

/**
 * One list row; each row carries its own click action.
 */
data class PriceLookupList(
    val id: Int,
    val name: String,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val onClick: () -> Unit
)
