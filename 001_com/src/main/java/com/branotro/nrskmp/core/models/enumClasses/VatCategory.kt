package com.branotro.nrskmp.core.models.enumClasses

import java.math.BigDecimal

/**
 * A VAT category of the cash register, in the register's code order (code 1 first). Stored by name.
 * A null rate is the category without VAT.
 */
enum class VatCategory(val rate: BigDecimal?) {
    VAT_24(BigDecimal("24")),
    VAT_13(BigDecimal("13")),
    VAT_6(BigDecimal("6")),
    VAT_17(BigDecimal("17")),
    VAT_9(BigDecimal("9")),
    VAT_4(BigDecimal("4")),
    VAT_0(BigDecimal.ZERO),
    NO_VAT(null),
}
