package com.branotro.nrskmp.components

import androidx.compose.d.k.d.C
import androidx.compose.d.k.d.H
import androidx.compose.d.k.d.a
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
) : C {

    /**
     * Each call builds a new BarSelectionCoroutine from these fixed values, so changed bar
     * geometry needs a new gesture instance.
     */
    override suspend fun a(h: H) = with(h) {
        a {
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
