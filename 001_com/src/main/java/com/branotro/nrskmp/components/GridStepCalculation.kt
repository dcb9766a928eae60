package com.branotro.nrskmp.components

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Value step between grid lines: 1, 2 or 5 times a power of ten, chosen so that lines lie at
 * least 40dp apart on the plot height.
 */
class GridStepCalculation(
    private val density: Density,
    private val plotHeightState: State<Float>,
    private val rangeState: State<Float>,
    private val maxState: State<Float>,
) : () -> Float {
    override fun invoke(): Float {
        val span = if (rangeState.value == 0f) abs(maxState.value) else rangeState.value
        val plotHeight = plotHeightState.value
        if (span == 0f || plotHeight <= 0f) return 0f
        val lines = (plotHeight / with(density) { 40.dp.toPx() }).toInt().coerceAtLeast(1)
        val rough = span / lines
        val magnitude = 10f.pow(floor(log10(rough)))
        val nice = listOf(1f, 2f, 5f, 10f).first { it * magnitude >= rough }
        return nice * magnitude
    }
}
