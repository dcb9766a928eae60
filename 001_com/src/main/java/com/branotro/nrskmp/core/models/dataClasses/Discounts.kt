package com.branotro.nrskmp.core.models.dataClasses

import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.encoding.DecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * BigDecimal has no built-in kotlinx serializer, so discountValue goes through DecimalSerializer.
 */
@Serializable
data class Discounts
(
    @Serializable(with = DecimalSerializer::class)
    val discountValue: BigDecimal,

    val discountType: DiscountType
)
