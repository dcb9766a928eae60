package com.branotro.nrskmp.core.models.enumClasses

/** Whether an item may be sold below zero stock. Stored by name. */
enum class StockMode {
    AllowNegative,
    ForbiddenNegative,
}
