/*
 * Describes one price-lookup sale line as an immutable value: its name, barcode, main and sub
 * category, and its VAT and tax classification.
 */
package com.branotro.nrskmp.core.models.dataClasses

import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory

/**
 * PriceLookupSummary is the same type under another name, not a separate class.
 */
typealias PriceLookupSummary = SamePriceLookupSale

/**
 * Only name can be read from outside, but the private fields still take part in equals, hashCode
 * and toString.
 */
data class SamePriceLookupSale(
    val name: String,
    private val barcode: String?,
    private val mainCategory: String,
    private val subCategory: String?,
    private val vatCategory: VatCategory,
    private val categoryType: MyDataCategories,
    private val vatException: VatExemptionCategory,
    private val subjectToTax: Boolean,
)
