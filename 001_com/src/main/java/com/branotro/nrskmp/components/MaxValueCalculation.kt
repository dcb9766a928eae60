package com.branotro.nrskmp.components

/**
 * Returns the maximum of the given values.
 */
internal class MaxValueCalculation(
    private val values: List<Float>
) : () -> Float {

    override fun invoke(): Float {
        // The result is recomputed on every call over the list given at construction.
        return BarCharts.getMaxValue(values)
    }
}
