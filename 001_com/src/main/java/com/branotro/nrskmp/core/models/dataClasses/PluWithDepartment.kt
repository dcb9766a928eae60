/*
 * Holds one PLU record with its price limits, availability flags, VAT category and barcode,
 * serializable through kotlinx with a custom serializer for both BigDecimal prices.
 */
package com.branotro.nrskmp.core.models.dataClasses

import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.encoding.DecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Not a Room entity; department and subcategory may be null, and dptAvailable is a flag kept
 * separate from available.
 */
@Serializable
data class PluWithDepartment(
    val id: Int,
    val description: String,
    val department: Int?,
    val subcategory: Int?,
    @Serializable(with = DecimalSerializer::class)
    val price: BigDecimal,
    @Serializable(with = DecimalSerializer::class)
    val maxPrice: BigDecimal,
    val favorite: Boolean,
    val openPrice: Boolean,
    val available: Boolean,
    val dptAvailable: Boolean,
    val vatRate: VatCategory,
    val barcode: String,
    val weightedItem: Boolean
)
