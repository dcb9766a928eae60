/*
 * Runs detectTapGestures and hands each tap to MultiPointTapCallback along with the chart
 * geometry.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class MultiPointTapHandler(
    private val bars: List<Charts.MultiPointBar>,
    private val maxValue: Float,
    private val baseY: Float,
    private val heightScale: Float,
    private val barSpacing: Float,
    private val scrollOffset: Float
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = MultiPointTapCallback(this, bars, maxValue, baseY, heightScale, barSpacing, scrollOffset)
        )
    }
}
