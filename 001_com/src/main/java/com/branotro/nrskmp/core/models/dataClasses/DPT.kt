/*
 * A department is stored as a Room entity keyed by id and is serializable, with its BigDecimal
 * fields going through DecimalSerializer. A new department defaults to VAT_24, a zero price at
 * scale 2, a maximum price of 999999.99, available and not closing the receipt.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.encoding.DecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

// A department with its VAT, price limits and tax category settings.
@Serializable
@Entity
data class DPT(
    @PrimaryKey
    val id: Int,
    val description: String = "",
    val vatRate: VatCategory = VatCategory.VAT_24,
    @Serializable(with = DecimalSerializer::class)
    val price: BigDecimal = BigDecimal.ZERO.setScale(2),
    @Serializable(with = DecimalSerializer::class)
    val maxPrice: BigDecimal = BigDecimal("999999.99"),
    val available: Boolean = true,
    val closeReceipt: Boolean = false,
    val categoryType: MyDataCategories = MyDataCategories.category1_1,
    val vatException: VatExemptionCategory = VatExemptionCategory.NoVatExemption,
    val subjectToTax: Boolean = false
) {
    /**
     * Checks the same ten constructor fields that the generated equals checks. BigDecimal equality
     * depends on scale, so a price of 5.0 is not equivalent to 5.00.
     */
    fun isEquivalentTo(department: DPT): Boolean {
        return (
                this.id == department.id &&
                this.description == department.description &&
                this.vatRate == department.vatRate &&
                this.price == department.price &&
                this.maxPrice == department.maxPrice &&
                this.available == department.available &&
                this.closeReceipt == department.closeReceipt &&
                this.categoryType == department.categoryType &&
                this.vatException == department.vatException &&
                this.subjectToTax == department.subjectToTax
        )
    }
}
