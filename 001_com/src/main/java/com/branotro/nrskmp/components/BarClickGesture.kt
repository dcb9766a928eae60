package com.branotro.nrskmp.components

import androidx.compose.b.a.a
import androidx.compose.d.k.d.C
import androidx.compose.d.k.d.H

/**
 * Pointer input handler that detects taps on a bar chart and passes them
 * to [BarClickLambda].
 */
internal class BarClickGesture(
    private val bars: List<Charts.Bar>,
    private val barSpacing: Float,
    private val barWidth: Float,
) : C {

    override suspend fun a(h: H) = with(h) {
        // This scope is passed along so that BarClickLambda can convert barWidth with its a().
        a(
            onTap = BarClickLambda(
                scope = this,
                bars = bars,
                barSpacing = barSpacing,
                barWidth = barWidth
            )
        )
    }
}
