/*
 * Draws the value axis: a vertical line at the axis width and a label for each grid value beside
 * it. Every State is read inside the draw call, so a change to step, range, baseline or plot
 * height takes effect on the next draw. gridValues picks the values and their y positions, and
 * each label shows its value with three decimals, centred on that y.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The value axis: a label at every grid step, right-aligned against a vertical line. */
class ValueAxisDrawer(
    private val lineColor: Color,
    private val axisSizeState: State<DpSize>,
    private val stepState: State<Float>,
    private val textMeasurer: TextMeasurer,
    private val rangeState: State<Float>,
    private val baselineState: State<Float>,
    private val plotHeightState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val axisWidth = axisSizeState.value.width.toPx()
        gridValues(stepState.value, rangeState.value, baselineState.value, plotHeightState.value, size.height)
            .forEach { (value, y) ->
                val layout = textMeasurer.measure(String.format("%.3f", value), TextStyle(color = lineColor))
                // Right-aligns the label 4 dp left of the axis line; a label wider than the axis
                // is clamped to x 0 rather than drawn off the left edge.
                drawText(layout, topLeft = Offset((axisWidth - layout.size.width - 4.dp.toPx()).coerceAtLeast(0f), y - layout.size.height / 2f))
            }
        drawLine(lineColor, Offset(axisWidth, 0f), Offset(axisWidth, size.height), strokeWidth = 1.dp.toPx())
    }
}

/** Each multiple of [step] with its y, for the multiples whose y lies on a canvas of [height]. */
internal fun gridValues(step: Float, range: Float, baseline: Float, plotHeight: Float, height: Float): List<Pair<Float, Float>> {
    // With no positive step or a zero range, only a 0 label at the baseline is returned, and the
    // division below is never reached.
    if (step <= 0f || range == 0f) return listOf(0f to baseline)
    val pixelsPerStep = step / range * plotHeight
    // toInt truncates, so only whole steps that fit are kept: step 2, range 10, plot height 200,
    // baseline 150 and height 300 give 40 px per step and 3 steps each way.
    val below = ((height - baseline) / pixelsPerStep).toInt()
    val above = (baseline / pixelsPerStep).toInt()
    // For that example, k runs from -3 to 3, giving values -6 to 6 at y 270 down to 30.
    return (-below..above).map { k -> k * step to baseline - k * pixelsPerStep }
}
