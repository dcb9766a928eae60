/*
 * Draws a multi-series line chart onto a DrawScope when invoked. Each bar's points become a curved
 * line path and a closed fill path built from the same cubic segments, plus one PointOffsets entry
 * per point. All fills and lines are drawn under a clip limited by widthFraction. The entries are
 * then grouped by x, so points from different bars at the same step share one mark color rule,
 * optional guide lines and a single label beside the baseline. A baseline stroke is drawn last,
 * outside the clip.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.d.i.n
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.d.x.V
import androidx.compose.ui.text.TextStyle
import androidx.compose.d.x.a
import androidx.compose.d.x.c
import androidx.compose.d.x.x
import androidx.compose.d.x.statics.R
import androidx.compose.d.x.f.d
import androidx.compose.d.h.b
import androidx.compose.ui.geometry.Offset
import androidx.compose.d.h.e
import androidx.compose.d.i.a
import androidx.compose.d.i.b
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.d.i.i
import androidx.compose.d.i.j
import androidx.compose.d.i.b.a
import androidx.compose.d.i.b.b
import androidx.compose.d.i.b.c
import androidx.compose.d.i.b.e
import androidx.compose.d.i.b.g
import androidx.compose.d.y.a
import androidx.compose.d.y.c
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * baseline is the y where a value of zero sits, and heightScale is the pixel rise that maxValue
 * maps to.
 */
internal class MultiPointChartDrawer(
    private val bars: List<Charts.MultiPointBar>,
    private val baseline: Float,
    private val maxValue: Float,
    private val heightScale: Float,
    private val barSpacing: Float,
    private val labelOffset: Float,
    private val widthFraction: Float,
    private val color: Color,
    private val showValues: Boolean,
    private val textMeasurer: TextMeasurer,
    private val labelPadding: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // barDraw gathers every point of every bar for the grouping pass, and gradientList holds
        // each bar's paths and brush until the clip is set.
        val barDraw = mutableListOf<PointOffsets>()
        val gradientList = mutableListOf<PathsData>()
        for (bar in bars) {
            val linePath = Path()
            linePath.moveTo(0f, baseline)
            val fillPath = Path()
            fillPath.moveTo(0f, baseline)
            // x advances by barSpacing per point, so point i of every bar lands on the same x, and
            // the later groupBy relies on that exact float match.
            var x = 0f
            var lastY = baseline
            for (point in bar.points) {
                // A zero maxValue puts every point on baseline instead of dividing by zero; e.g.
                // value 30, maxValue 60, heightScale 200 and baseline 300 give y 200.
                val ratio = if (maxValue == 0f) 0f else point.value / maxValue
                val y = baseline - ratio * heightScale
                // Offsets are packed with x in the high and y in the low 32 bits.
                val position = Offset.e(
                    ((x + barSpacing - labelOffset).toRawBits().toLong() shl 32)
                            or (y.toRawBits().toLong() and 0xffffffffL)
                )
                // Points sit barSpacing - labelOffset past the previous x, so barSpacing 50 and
                // labelOffset 5 place them at 45, 95, 145.
                barDraw.add(PointOffsets(point.label, Offset(position), bar.colorStroke))
                val positionX = Float.fromBits((position shr 32).toInt())
                val positionY = Float.fromBits(position.toInt())
                // Both control points sit 40% of the step in from each end, the first at the
                // previous height and the second at the new one, so every segment leaves and
                // enters level; e.g. from x 50 to 95 they fall at 68 and 77.
                val step = positionX - x
                val control1X = x + step * 0.4f
                val control2X = positionX - step * 0.4f
                linePath.cubicTo(control1X, lastY, control2X, positionY, positionX, positionY)
                fillPath.cubicTo(control1X, lastY, control2X, positionY, positionX, positionY)
                lastY = y
                x += barSpacing
            }
            // After the loop, x - labelOffset equals the last point's x, so the fill drops
            // straight to baseline and close() runs back along baseline to x 0; a bar with no
            // points reaches -labelOffset instead.
            fillPath.lineTo(x - labelOffset, baseline)
            fillPath.close()
            // Stops run from y 0 to the canvas height, with the middle stop placed at baseline /
            // canvas height.
            val brush = Brush.a(
                Brush, arrayOf(
                    0.0f to Color.i(bar.colorStroke),
                    baseline / Float.fromBits(drawScope.g().toInt()) to Color.i(Color.j()),
                    1.0f to Color.i(bar.colorFill)
                ), 0f, Float.fromBits(drawScope.g().toInt()),
                0, 8
            )
            gradientList.add(PathsData(fillPath, linePath, bar.colorStroke, brush))
        }
        // Only the first widthFraction of the canvas width is drawn.
        val clipLeft = (Float.fromBits((drawScope.g() shr 32).toInt()) * widthFraction)
            .coerceIn(0f, Float.fromBits((drawScope.g() shr 32).toInt()))
        val clipTop = Float.fromBits(drawScope.g().toInt())
        val clipOp = ClipOp.b()
        // Saving before the clip and then restoring and resetting the size in finally keeps the
        // clip off the baseline stroke drawn afterwards, even if drawing throws.
        val drawContext = drawScope.e()
        val previousSize = drawContext.b()
        drawContext.a().save()
        try {
            drawContext.c().clipRect(0f, 0f, clipLeft, clipTop, clipOp)
            // Each bar's fill is painted before its line, and later bars paint over earlier ones.
            for (gradient in gradientList) {
                DrawScope.a(
                    drawScope,
                    gradient.fillPath,
                    gradient.gradient,
                    0.0f,
                    Fill,
                    null,
                    0,
                    52,
                    null
                )
                DrawScope.a(
                    drawScope,
                    gradient.linePath,
                    color,
                    0.0f,
                    androidx.compose.d.i.b.k(
                        drawScope.a(Dp.c(1.0f)),
                        0.0f,
                        0,
                        0,
                        null,
                        30
                    ),
                    null,
                    0,
                    52,
                    null
                )
            }
            // Entries from different bars at the same step share x and form one group; avgY, their
            // mean y, later picks the label side.
            val groups = barDraw.groupBy { it.offset.x }
            for (group in groups.values) {
                var ySum = 0f
                for (point in group) {
                    ySum += point.offset.y
                }
                val avgY = ySum / group.size
                val unique = group.map { Color.i(it.color) }.distinct()
                // distinctBy keeps the first point at each height in PositionComparator's order,
                // so count is 1 when every bar has the same value at that step.
                val sortedBars = group.sortedWith(PositionComparator())
                    .distinctBy { it.offset.y }
                val count = sortedBars.size
                for ((index, bar) in sortedBars.withIndex()) {
                    val position = bar.offset.packedValue
                    val positionX = Float.fromBits((position shr 32).toInt())
                    val positionY = Float.fromBits(position.toInt())
                    // Guide lines run from each point to baseline and across to x 0.
                    if (showValues) {
                        DrawScope.a(
                            drawScope,
                            color,
                            Offset.e(
                                (positionX.toRawBits().toLong() shl 32)
                                        or (baseline.toRawBits().toLong() and 0xffffffffL)
                            ),
                            Offset.e(
                                (positionX.toRawBits().toLong() shl 32)
                                        or (positionY.toRawBits().toLong() and 0xffffffffL)
                            ),
                            0f,
                            0,
                            null,
                            0.0f,
                            null,
                            0,
                            504,
                            null
                        )
                        DrawScope.a(
                            drawScope,
                            color,
                            Offset.e(
                                (0.0f.toRawBits().toLong() shl 32)
                                        or (positionY.toRawBits().toLong() and 0xffffffffL)
                            ),
                            Offset.e(
                                (positionX.toRawBits().toLong() shl 32)
                                        or (positionY.toRawBits().toLong() and 0xffffffffL)
                            ),
                            0f,
                            0,
                            null,
                            0.0f,
                            null,
                            0,
                            504,
                            null
                        )
                    }
                    // With a single height, the colors are folded left to right through n.a with
                    // 0.5; one color comes back unchanged, and unique is never empty because
                    // groupBy makes no empty groups.
                    val pointColor = if (count == 1) unique.reduce { first, second ->
                        Color.i(
                            n.a(first.a(), second.a(), 0.5f)
                        )
                    } else bar.color
                    DrawScope.a(
                        drawScope,
                        pointColor,
                        labelOffset,
                        position,
                        0f,
                        null,
                        null,
                        0,
                        120,
                        null
                    )
                    // One label is drawn per group, and its text is group[0].name, the entry from
                    // the earliest bar, not the first of sortedBars; a null name is drawn as an
                    // empty string.
                    if (index == 0) {
                        val valueText = group[index].name
                        val textLayout: TextLayoutResult = R.a(
                            textMeasurer,
                            valueText ?: "",
                            TextStyle.a(
                                TextStyle.x(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                null, TextAlign.d(), 0, 0L, null, null, null, 0, 0, null, 16744447
                            ),
                            0, false, 0,
                            androidx.compose.d.y.b.a(
                                0,
                                drawScope.a(Dp.c(90f)).roundToInt(), 0, 0, 13
                            ),
                            null, null, null, false, 988
                        )
                        val textWidth = (textLayout.c() shr 32).toInt().toFloat()
                        val textHeight = textLayout.c().toInt().toFloat()
                        // avgY <= baseline moves the label past baseline toward larger y,
                        // otherwise toward smaller y; e.g. baseline 300, textWidth 40,
                        // labelPadding 4 and labelOffset 5 give 329 or 271.
                        val yOffset = if (avgY <= baseline) {
                            baseline + textWidth / 2f + labelPadding + labelOffset
                        } else {
                            baseline - textWidth / 2f - labelPadding - labelOffset
                        }
                        val matrix = drawScope.e()
                        val savedSize = matrix.b()
                        matrix.a().save()
                        try {
                            val transform = matrix.c()
                            transform.translate(positionX, yOffset)
                            transform.a(-90f, Offset.b())
                            // Drawing at minus half of textWidth and textHeight puts the layout's
                            // middle on the translated origin.
                            val textCenter = Offset.e(
                                ((-textWidth / 2f).toRawBits().toLong() shl 32)
                                        or ((-textHeight / 2f).toRawBits().toLong() and 0xffffffffL)
                            )
                            V.a(drawScope, textLayout, color, textCenter, 0.0f, null, null, null, 0, 248)
                        } finally {
                            matrix.a().restore()
                            matrix.a(savedSize)
                        }
                    }
                }
            }
        } finally {
            drawContext.a().restore()
            drawContext.a(previousSize)
        }
        // The baseline stroke is drawn last and outside the clip, so it runs from x 0 to the full
        // high-bits extent of g() on top of the fills.
        DrawScope.a(
            drawScope,
            color,
            Offset.e(
                (0.0f.toRawBits().toLong() shl 32) or (baseline.toRawBits().toLong() and 0xffffffffL)
            ),
            Offset.e(
                (Float.fromBits((drawScope.g() shr 32).toInt()).toRawBits().toLong() shl 32)
                        or (baseline.toRawBits().toLong() and 0xffffffffL)
            ),
            drawScope.a(Dp.c(2.0f)),
            0,
            null,
            0.0f,
            null,
            0,
            496,
            null
        )
    }
}
