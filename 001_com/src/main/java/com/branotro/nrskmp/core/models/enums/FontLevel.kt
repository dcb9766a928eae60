package com.branotro.nrskmp.core.models.enums

/** The text size the user chose, smallest first. */
enum class FontLevel {
    SMALL,
    MEDIUM,
    LARGE,
}
