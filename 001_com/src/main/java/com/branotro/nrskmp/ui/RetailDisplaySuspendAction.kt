/*
 * Wraps a view model and an alignment as a suspend callable that sets the view model's selected
 * panel to that alignment when invoked.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.core.pricing.SaleViewModel
import kotlinx.coroutines.CoroutineScope

internal class RetailDisplaySuspendAction(
    private val displayState: SaleViewModel,
    private val alignment: Alignment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        displayState.selectedPanel = alignment
    }
}
