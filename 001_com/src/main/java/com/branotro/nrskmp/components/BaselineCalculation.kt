package com.branotro.nrskmp.components

import androidx.compose.runtime.State

/**
 * The y of value zero: below the upper label space by the share of the value range that lies
 * above zero.
 */
class BaselineCalculation(
    private val chartHeight: Float,
    private val upperState: State<Float>,
    private val lowerState: State<Float>,
    private val rangeState: State<Float>,
    private val maxState: State<Float>,
) : () -> Float {
    override fun invoke(): Float {
        val plotHeight = (chartHeight - upperState.value - lowerState.value).coerceAtLeast(0f)
        val share = if (rangeState.value == 0f) 1f else maxState.value.coerceAtLeast(0f) / rangeState.value
        return upperState.value + plotHeight * share
    }
}
