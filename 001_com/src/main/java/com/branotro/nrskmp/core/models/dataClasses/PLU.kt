/*
 * Defines a product row stored in a Room table and encoded with kotlinx.serialization, with its
 * BigDecimal amounts passed through DecimalSerializer. Each row must point to an existing
 * department, may point to a subcategory, and can be compared with another row while ignoring
 * price.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.branotro.nrskmp.core.models.enumClasses.StockMode
import com.branotro.nrskmp.encoding.DecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Deleting a department that a product still references is refused, while deleting a subcategory
 * sets the product's subcategory to null. A changed parent id is copied into both columns.
 */
@Serializable
@Entity(
    indices = [Index(value = ["department"]), Index(value = ["subcategory"])],
    foreignKeys = [
        ForeignKey(
            entity = DPT::class,
            parentColumns = ["id"], childColumns = ["department"],
            onDelete = ForeignKey.RESTRICT, onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Subcategory::class, parentColumns = ["id"],
            childColumns = ["subcategory"], onDelete = ForeignKey.SET_NULL,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class PLU (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val productId: Int,
    val description: String = "",
    val department: Int,
    val subcategory: Int? = null,
    @Serializable(with = DecimalSerializer::class) val price: BigDecimal = BigDecimal("0.01"),
    @Serializable(with = DecimalSerializer::class) val maxPrice: BigDecimal = BigDecimal("999999.99"),
    val favorite: Boolean = false,
    val openPrice: Boolean = true,
    val available: Boolean = true,
    val barcode: String = "",
    val stockMode: StockMode = StockMode.AllowNegative,
    @Serializable(with = DecimalSerializer::class) val stock: BigDecimal = BigDecimal.ZERO,
    val weightedItem: Boolean = false
) {
    // Compares both items with the price left out of the comparison.
    fun matchesTemplate(plu: PLU): Boolean {
        // Both copies get the same zero, so no price difference, not even one of scale, can affect
        // the result.
        val thisWithoutPrice = this.copy(price = BigDecimal(0))
        val otherWithoutPrice = plu.copy(price = BigDecimal(0))

        // The generated equals still compares productId and every other field, and BigDecimal
        // equality counts scale, so a maxPrice of 5.0 against 5.00 does not match.
        return thisWithoutPrice == otherWithoutPrice
    }
}
