package com.branotro.nrskmp.core.models.dataClasses

import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.encoding.DecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * BigDecimal has no built-in kotlinx serializer, so amount goes through DecimalSerializer.
 */
@Serializable
data class Discounts
(
    @Serializable(with = DecimalSerializer::class)
    val amount: BigDecimal,

    val discountType: DiscountType
)
