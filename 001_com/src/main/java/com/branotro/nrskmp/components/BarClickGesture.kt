package com.branotro.nrskmp.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that detects taps on a bar chart and passes them
 * to [BarClickLambda].
 */
internal class BarClickGesture(
    private val bars: List<Charts.Bar>,
    private val barSpacing: Float,
    private val barWidth: Float,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // This scope is passed along so that BarClickLambda can convert barWidth with its a().
        detectTapGestures(
            onTap = BarClickLambda(
                scope = this,
                bars = bars,
                barSpacing = barSpacing,
                barWidth = barWidth
            )
        )
    }
}
