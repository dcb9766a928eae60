package com.branotro.nrskmp.components

import androidx.compose.runtime.State

/** Height left for the bars once the label space above and below is taken from the chart height. */
class PlotHeightCalculation(
    private val chartHeight: Float,
    private val upperState: State<Float>,
    private val lowerState: State<Float>,
) : () -> Float {
    override fun invoke(): Float = (chartHeight - upperState.value - lowerState.value).coerceAtLeast(0f)
}
