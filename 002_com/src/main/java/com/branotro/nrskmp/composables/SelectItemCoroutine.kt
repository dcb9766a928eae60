package com.branotro.nrskmp.composables

import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.core.state.SelectionState

/**
 * Suspending wrapper that hands the alignment straight to selectionState.select.
 */
suspend fun SelectItemCoroutine(
    selectionState: SelectionState,
    gravity: Alignment
) {
    selectionState.select(gravity)
}
