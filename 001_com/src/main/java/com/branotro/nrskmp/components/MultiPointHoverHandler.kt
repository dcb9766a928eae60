/*
 * Opens an awaitPointerEventScope and runs PointSelectionLambda's hover loop inside it, passing
 * all chart geometry and selectedState through unchanged.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class MultiPointHoverHandler(
    private val bars: List<Charts.MultiPointBar>,
    private val maxValue: Float,
    private val baseY: Float,
    private val heightScale: Float,
    private val barSpacing: Float,
    private val scrollOffset: Float,
    private val selectedState: MutableState<Int?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The with call is needed because invoke is an extension on AwaitPointerEventScope
            // declared inside PointSelectionLambda. The call suspends until the pointer input is
            // cancelled.
            with(
                PointSelectionLambda(
                    bars,
                    maxValue,
                    baseY,
                    heightScale,
                    barSpacing,
                    scrollOffset,
                    selectedState
                )
            ) { invoke() }
        }
    }
}
