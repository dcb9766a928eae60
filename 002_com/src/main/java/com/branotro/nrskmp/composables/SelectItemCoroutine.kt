package com.branotro.nrskmp.composables

import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.core.pricing.SaleViewModel

/**
 * Suspending wrapper that hands the alignment straight to viewModel.select.
 */
suspend fun SelectItemCoroutine(
    viewModel: SaleViewModel,
    gravity: Alignment
) {
    viewModel.select(gravity)
}
