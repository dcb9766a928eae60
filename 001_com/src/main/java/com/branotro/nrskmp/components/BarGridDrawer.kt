package com.branotro.nrskmp.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The grid behind the bars: a faint horizontal line at every grid step of the value axis. */
class BarGridDrawer(
    private val stepState: State<Float>,
    private val lineColor: Color,
    private val rangeState: State<Float>,
    private val baselineState: State<Float>,
    private val plotHeightState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        gridValues(stepState.value, rangeState.value, baselineState.value, plotHeightState.value, size.height)
            .forEach { (_, y) -> drawLine(lineColor.copy(alpha = 0.2f), Offset(0f, y), Offset(size.width, y)) }
    }
}
