package com.branotro.nrskmp.core.models.dataClasses

import com.branotro.nrskmp.core.models.enumClasses.CategoryType
import com.branotro.nrskmp.core.models.enumClasses.PriceTier
import com.branotro.nrskmp.core.models.enumClasses.VatExemption

/**
 * Only name is public; the other fields are private, so code outside this class can read only
 * name.
 */
data class SamePriceLookupSale(
    val name: String,
    private val barcode: String?,
    private val mainCategory: String,
    private val subCategory: String?,
    private val vatCategory: PriceTier,
    private val categoryType: CategoryType,
    private val vatException: VatExemption,
    private val subjectToTax: Boolean,
)
