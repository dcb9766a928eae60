/*
 * Defines a recorded sale line that is both a Room table row and a kotlinx-serializable value.
 * Amounts use BigDecimal and the timestamp uses Instant, each with its own serializer. toSummary
 * reduces a sale to its product and tax identity, leaving out per-transaction data.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.encoding.DecimalSerializer
import com.branotro.nrskmp.encoding.InstantSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import kotlin.time.Instant

/**
 * Room sees the id default of 0 as unset, so it assigns a new key when the row is inserted.
 */
@Serializable
@Entity
data class PriceLookupSale(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val barcode: String?,
    val mainCategory: String,
    val subCategory: String?,
    val userName: String,
    @Serializable(with = DecimalSerializer::class)
    val quantity: BigDecimal,
    @Serializable(with = DecimalSerializer::class)
    val price: BigDecimal,
    val vatCategory: VatCategory,
    val categoryType: MyDataCategories,
    val vatException: VatExemptionCategory,
    val subjectToTax: Boolean,
    val isReturn: Boolean,
    val receiptNumber: Int?,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant
) {
    /**
     * The summary keeps name, barcode, categories and VAT fields only. It drops id, quantity,
     * price, userName, isReturn, receiptNumber and createdAt.
     */
    fun toSummary(): SamePriceLookupSale {
        return SamePriceLookupSale(
            name = name,
            barcode = barcode,
            mainCategory = mainCategory,
            subCategory = subCategory,
            vatCategory = vatCategory,
            categoryType = categoryType,
            vatException = vatException,
            subjectToTax = subjectToTax
        )
    }
}
