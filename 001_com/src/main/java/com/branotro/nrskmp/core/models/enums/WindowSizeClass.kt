package com.branotro.nrskmp.core.models.enums

/** The window's width class, narrowest first (callers compare with <=). */
enum class WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED,
    LARGE,
    EXTRA_LARGE,
}
