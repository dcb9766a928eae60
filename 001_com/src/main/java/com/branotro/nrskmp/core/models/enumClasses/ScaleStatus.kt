package com.branotro.nrskmp.core.models.enumClasses

/** The scale: off, on for the next weighed item, or on for every weighed item. */
enum class ScaleStatus {
    Disabled,
    Enabled,
    Continuous,
}
