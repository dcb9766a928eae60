/*
 * Maps the stored enums and Account to the string resources shown for them. Most mappings are
 * exhaustive when expressions, so a new constant fails to compile until it gets a label. VAT
 * exemptions are the exception: they are looked up by ordinal in a list.
 */
package com.branotro.nrskmp.core.models.enumClasses

import app.resources.*
import org.jetbrains.compose.resources.StringResource

/** The labels of the stored enums, kept apart from them so that the entities do not need the resources. */
val VatCategory.labelRes: StringResource
    get() = when (this) {
        // Each enum has its own exhaustive branch, with no else.
        VatCategory.VAT_24 -> Res.string.vat_24
        VatCategory.VAT_13 -> Res.string.vat_13
        VatCategory.VAT_6 -> Res.string.vat_6
        VatCategory.VAT_17 -> Res.string.vat_17
        VatCategory.VAT_9 -> Res.string.vat_9
        VatCategory.VAT_4 -> Res.string.vat_4
        VatCategory.VAT_0 -> Res.string.vat_0
        VatCategory.NO_VAT -> Res.string.no_vat
    }

val MyDataCategories.labelRes: StringResource
    get() = when (this) {
        MyDataCategories.category1_1 -> Res.string.category1_1
        MyDataCategories.category1_2 -> Res.string.category1_2
        MyDataCategories.category1_3 -> Res.string.category1_3
        MyDataCategories.category1_4 -> Res.string.category1_4
        MyDataCategories.category1_5 -> Res.string.category1_5
        MyDataCategories.category1_7 -> Res.string.category1_7
    }

/**
 * The list is built on first use. Index k must be the label of the VatExemptionCategory constant
 * with ordinal k, so the list and the enum's order change together.
 */
private val exemptionLabels: List<StringResource> by lazy {
    listOf(
        Res.string.no_vat_exemption,
        Res.string.category301, Res.string.category302, Res.string.category303, Res.string.category304, Res.string.category305,
        Res.string.category306, Res.string.category307, Res.string.category308, Res.string.category309, Res.string.category310,
        Res.string.category311, Res.string.category312, Res.string.category313, Res.string.category314, Res.string.category315,
        Res.string.category316, Res.string.category317, Res.string.category318, Res.string.category319, Res.string.category320,
        Res.string.category321, Res.string.category322, Res.string.category323, Res.string.category324, Res.string.category325,
        Res.string.category326, Res.string.category327, Res.string.category328, Res.string.category329, Res.string.category330,
    )
}

/**
 * Ordinal 0 gives no_vat_exemption and ordinal k gives category(300 + k), so ordinal 5 is
 * category305. The list has 31 entries, and an ordinal above 30 throws IndexOutOfBoundsException.
 */
fun VatExemptionCategory.label(): StringResource = exemptionLabels[ordinal]

val StockMode.label: StringResource
    get() = when (this) {
        StockMode.AllowNegative -> Res.string.allowNegative
        StockMode.ForbiddenNegative -> Res.string.forbiddenNegative
    }

val Account.label: StringResource
    get() = when (this) {
        Account.Cash -> Res.string.cash
        Account.Card -> Res.string.card
        Account.OnCredit -> Res.string.credit
        Account.Weight -> Res.string.weight
        Account.ReturnSale -> Res.string.returnSale
        Account.Drawer -> Res.string.drawer
    }

/** The message shown for a cash register error. */
fun ErrorCode.describe(): StringResource = Res.string.generic_error
