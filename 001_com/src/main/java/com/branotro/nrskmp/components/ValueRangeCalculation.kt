package com.branotro.nrskmp.components

import androidx.compose.runtime.State

/**
 * Returns the second state's value, reduced by the first state's value
 * when the first one is not positive.
 */
internal class ValueRangeCalculation(
    private val minState: State<Float>,
    private val maxState: State<Float>,
) : () -> Float {

    override fun invoke(): Float {
        // For example, first -2 and second 5 give 7, while first 3 and second 5 give 5.
        return if (minState.value <= 0) {
            maxState.value - minState.value
        } else {
            maxState.value
        }
    }
}
