/*
 * Plain data snapshots of chart entries used for drawing: labels, values, angles and colors, with
 * no click handlers. toChartItems and its helpers build them from Charts entries.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.graphics.Color

sealed class ChartChange {
    data class MultiBarChange(
        val name: String?,
        val bars: List<BarChange>
    ) : ChartChange()

    data class BarChange(
        val name: String?,
        val quantity: Float,
        val color: Color
    ) : ChartChange()

    /**
     * Filled from colorStroke and then colorFill, in that order.
     */
    data class MultiPointBarChange(
        val points: List<PointBarChange>,
        val negativeColor: Color,
        val positiveColor: Color
    ) : ChartChange()

    data class PointBarChange(
        val name: String?,
        val quantity: Float
    ) : ChartChange()

    data class ArcChange(
        val startAngle: Float,
        val sweepAngle: Float,
        val name: String?,
        val color: Color
    ) : ChartChange()
}
