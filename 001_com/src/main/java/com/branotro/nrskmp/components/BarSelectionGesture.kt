/*
 * Installs a pointer handler that runs the hover-tracking event loop of BarSelectionCoroutine,
 * passing on the same bar geometry and the shared selected-bar state.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState

/**
 * Pointer input handler that tracks which bar of a bar chart is hovered
 * and updates the selected state accordingly.
 */
internal class BarSelectionGesture(
    private val startOffset: Float,
    private val bars: List<Charts.Bar>,
    private val barSpacing: Float,
    private val maxValue: Float,
    private val baseline: Float,
    private val selectedState: MutableState<Int?>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The loop inside never exits on its own, so this call stays suspended until the pointer
        // input coroutine is cancelled.
        awaitPointerEventScope {
            // Using with makes this AwaitPointerEventScope the receiver, which lets the
            // coroutine's extension invoke call awaitPointerEvent and read size.
            with(
                BarSelectionCoroutine(
                    startOffset = startOffset,
                    bars = bars,
                    barSpacing = barSpacing,
                    maxValue = maxValue,
                    baseline = baseline,
                    selectedState = selectedState
                )
            ) { invoke() }
        }
    }
}
