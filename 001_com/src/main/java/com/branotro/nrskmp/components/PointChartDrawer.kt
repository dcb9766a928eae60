/*
 * Draws a smoothed line chart over a horizontal baseline at baseY. Each bar becomes a dot,
 * consecutive dots are joined by cubic curves, and the area between the curve and the baseline is
 * filled with a gradient. One pass over bars builds both paths and collects the dot positions,
 * which the label loop reuses by index. Everything except the baseline is clipped to a left strip
 * whose width follows progress. The dot at selectedIndex is drawn 10% larger.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import kotlin.ranges.coerceIn
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal class PointChartDrawer(
    private val baseY: Float,
    private val bars: List<Charts.PointBar>,
    private val maxValue: Float,
    private val chartHeight: Float,
    private val barStep: Float,
    private val barThickness: Float,
    private val progress: Float,
    private val axisColor: Color,
    private val textMeasurer: TextMeasurer,
    private val labelGap: Float,
    private val highlightColor: Color,
    private val barColor: Color,
    private val selectedIndex: MutableState<Int?>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // barLeft advances by barStep for each bar, and lastTop keeps the previous dot's y so
            // each curve leaves it level.
            var barLeft = 0f
            val gapPath = Path()
            gapPath.moveTo(0f, baseY)
            val outlinePath = Path()
            outlinePath.moveTo(0f, baseY)
            val topPoints = mutableListOf<Offset>()
            var lastTop = baseY
    
            bars.forEach { bar ->
                val ratio = if (maxValue == 0f) 0f else bar.value / maxValue
                val top = baseY - ratio * chartHeight
                // For example, barLeft 0, barStep 50 and barThickness 4 give a dot x of 46.
                val right = barLeft + barStep - barThickness
                val topPt = Offset(right, top)
                topPoints += topPt
    
                // Both control points sit 40% of the segment inward, so the curve leaves and enters each point flat.
                val gapControlX = barLeft + (topPt.x - barLeft) * 0.4f
                // With those numbers the control x values are 18.4 and 27.6, measured from barLeft
                // and not from the previous dot.
                val gapControlEndX = topPt.x - (topPt.x - barLeft) * 0.4f
                gapPath.cubicTo(
                    gapControlX, lastTop,
                    gapControlEndX, topPt.y,
                    topPt.x, topPt.y,
                )
    
                // outlinePath repeats the stroked curve so the fill's edge matches it exactly.
                outlinePath.cubicTo(
                    gapControlX, lastTop,
                    gapControlEndX, topPt.y,
                    topPt.x, topPt.y,
                )
                lastTop = top
                barLeft += barStep
            }

            // After the loop barLeft is bars.size * barStep, so this drops from the last dot's x
            // to the baseline before closing back to (0, baseY).
            outlinePath.lineTo(barLeft - barThickness, baseY)
            outlinePath.close()
    
            // The colour reaches transparent exactly at the baseline's share of the height, so the
            // fill fades toward the axis from both sides.
            val fillBrush = Brush.verticalGradient(
                0f to barColor,
                baseY / size.height to Color.Transparent,
                1f to barColor,
                startY = 0f,
                endY = size.height,
            )
            // For example, width 300 and progress 0.5 clip at 150, and progress outside 0..1
            // clamps to empty or full width.
            val clampedProgress = (size.width * progress).coerceIn(0f, size.width)
            val clipHeight = size.height
    
            clipRect(0f, 0f, clampedProgress, clipHeight) {
                drawPath(
                    path = outlinePath,
                    brush = fillBrush,
                    style = Fill,
                )
    
                drawPath(
                    path = gapPath,
                    color = axisColor,
                    style = Stroke(
                        width = 1.dp.toPx(),
                    ),
                )
    
                topPoints.forEachIndexed { index, point ->
                    val label = bars[index].label ?: ""
                    val laidOut = textMeasurer.measure(
                        label,
                        style = TextStyle.Default.copy(textAlign = TextAlign.Center),
                        constraints = Constraints(maxWidth = 90.dp.toPx().roundToInt()),
                    )
                    val width = laidOut.size.width.toFloat()
                    val height = laidOut.size.height.toFloat()
                    // Labels are placed on the other side of the baseline from their point.
                    val labelRadial = if (point.y <= baseY) {
                        // Rotated text runs vertically, so half its width reaches from its centre
                        // to its end, and the gap plus barThickness keep it clear of the dot row.
                        baseY + width / 2f + labelGap + barThickness
                    } else {
                        baseY - width / 2f - labelGap - barThickness
                    }
                    // This local shadows the property, which is reached via this@PointChartDrawer;
                    // clickable bars get highlightColor.
                    val barColor = if (bars[index].onClick != null) {
                        highlightColor
                    } else {
                        this@PointChartDrawer.barColor
                    }
                    if (selectedIndex.value != index) {
                        drawCircle(
                            color = barColor,
                            radius = barThickness,
                            center = point,
                        )
                    } else {
                        // Scaling about the dot's own centre gives a radius of 1.1 × barThickness
                        // without moving it.
                        withTransform({
                            scale(1.1f, 1.1f, pivot = topPoints[index])
                        }) {
                            drawCircle(
                                color = barColor,
                                radius = barThickness,
                                center = topPoints[index],
                            )
                        }
                    }
                    // Moves to the label centre and rotates -90° so text reads bottom-to-top; the
                    // topLeft offset centres the box there.
                    withTransform({
                        translate(point.x, labelRadial)
                        rotate(degrees = -90f, pivot = Offset.Zero)
                    }) {
                        drawText(laidOut, color = axisColor, topLeft = Offset(-width / 2f, -height / 2f))
                    }
                }
            }
    
            // Drawn outside the clip, so the baseline always spans the full width.
            drawLine(
                color = axisColor,
                start = Offset(0f, baseY),
                end = Offset(size.width, baseY),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}
