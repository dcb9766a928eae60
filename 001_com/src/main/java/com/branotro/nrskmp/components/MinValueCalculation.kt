package com.branotro.nrskmp.components

/**
 * Returns the minimum of the given values.
 */
internal class MinValueCalculation(
    private val values: List<Float>
) : () -> Float {

    override fun invoke(): Float {
        // The result is recomputed on every call over the list given at construction.
        return BarCharts.getMinValue(values)
    }
}
