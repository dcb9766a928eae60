/*
 * Holds the values the chart composables draw: pie arcs, bars, grouped bars and points. Each type
 * carries an optional onClick, and ChartType names the five chart kinds.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.graphics.Color

/** The data the chart composables draw: one subclass per chart kind. */
sealed class Charts {
    data class Arc(
        val startAngle: Float,
        val sweep: Float,
        val label: String?,
        val color: Color,
        val onClick: (() -> Unit)? = null,
    ) : Charts()

    /**
     * A Bar with no colour is grey. MultiBar groups Bars under one key, and MultiPointBar groups
     * PointBars under a fill and a stroke colour.
     */
    data class Bar(
        val label: String?,
        val value: Float,
        val color: Color = Color.Gray,
        val onClick: (() -> Unit)? = null,
    ) : Charts()

    data class MultiBar(
        val key: String?,
        val bars: List<Bar>,
        val onClick: (() -> Unit)? = null,
    ) : Charts()

    data class PointBar(
        val label: String?,
        val value: Float,
        val onClick: (() -> Unit)? = null,
    ) : Charts()

    data class MultiPointBar(
        val points: List<PointBar>,
        val colorFill: Color,
        val colorStroke: Color,
        val onClick: (() -> Unit)? = null,
    ) : Charts()
}

enum class ChartType { PieChart, BarChart, PointChart, MultiBarChart, MultiPointChart }
