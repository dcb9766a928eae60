package com.branotro.nrskmp.core.models.enumClasses

/** How a sale was paid. Stored by name; the order is the order of the statistics series. */
enum class PaymentMethod {
    Cash,
    Card,
    OnCredit,
}
