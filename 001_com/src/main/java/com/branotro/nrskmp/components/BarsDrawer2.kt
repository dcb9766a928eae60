package com.branotro.nrskmp.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Draws each bar as a curve through its points plus a filled area under it. Everything except the
 * closing baseline stays inside a clip that covers the first widthFraction of the width.
 */
internal class BarsDrawer2(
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
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val barDraw = mutableListOf<PointOffsets>()
        val gradientList = mutableListOf<PathsData>()
        for (bar in bars) {
            val path = Path()
            path.moveTo(0f, baseline)
            val path2 = Path()
            path2.moveTo(0f, baseline)
            var x = 0f
            var lastY = baseline
            for (point in bar.points) {
                // A zero maxValue puts every point on the baseline instead of dividing by zero.
                // Negative values land below the baseline.
                val ratio = if (maxValue == 0f) 0f else point.value / maxValue
                val y = baseline - ratio * heightScale
                val position = Offset(x + barSpacing - labelOffset, y)
                barDraw.add(PointOffsets(point.label, position, bar.colorStroke))
                val positionX = position.x
                val positionY = position.y
                val step = positionX - x
                // Control x values sit 40% of the step in from each end. With x 0, barSpacing 10
                // and labelOffset 2, positionX is 8, so they are 3.2 and 4.8.
                val control1X = x + step * 0.4f
                val control2X = positionX - step * 0.4f
                path.cubicTo(control1X, lastY, control2X, positionY, positionX, positionY)
                path2.cubicTo(control1X, lastY, control2X, positionY, positionX, positionY)
                lastY = y
                // x depends only on the point index, so the nth point of every bar gets the same
                // x.
                x += barSpacing
            }
            // x was advanced once past the last point, so x - labelOffset is that point's own x.
            path2.lineTo(x - labelOffset, baseline)
            path2.close()
            // Stops run from y 0 to the canvas height, with the middle stop placed at baseline /
            // heightScale.
            val brush = Brush.verticalGradient(
                0.0f to bar.colorStroke,
                baseline / heightScale to Color.Transparent,
                1.0f to bar.colorFill,
                startY = 0f,
                endY = size.height,
            )
            gradientList.add(PathsData(path2, path, bar.colorStroke, brush))
        }
        // Only the first widthFraction of the canvas width is drawn.
        val clipLeft = (size.width * widthFraction).coerceIn(0f, size.width)
        val clipTop = size.height
        clipRect(0f, 0f, clipLeft, clipTop) {
            // Each fill is drawn before its outline so the line stays on top. Outlines all use the
            // shared color; bar.color only feeds the gradient and the points.
            for (gradient in gradientList) {
                drawPath(
                    gradient.fillPath,
                    gradient.gradient,
                    style = Fill,
                )
                drawPath(
                    gradient.linePath,
                    color,
                    style = Stroke(width = 1.dp.toPx()),
                )
            }
            // Groups points by x, one group per point index across all bars.
            val groups = barDraw.groupBy { it.offset.x }
            for (group in groups.values) {
                var ySum = 0f
                for (point in group) {
                    ySum += point.offset.y
                }
                val avgY = ySum / group.size
                val unique = group.map { it.color }.distinct()
                // Points with equal y are kept once, so coincident points are drawn a single time.
                val sortedBars = group.sortedWith(PositionComparator())
                    .distinctBy { it.offset.y }
                val count = sortedBars.size
                for ((index, bar) in sortedBars.withIndex()) {
                    val position = bar.offset
                    val positionX = position.x
                    val positionY = position.y
                    // Draws guide lines from the baseline up to the point and from the left edge
                    // across to it.
                    if (showValues) {
                        drawLine(color, Offset(positionX, baseline), Offset(positionX, positionY))
                        drawLine(color, Offset(0f, positionY), Offset(positionX, positionY))
                    }
                    // With one distinct y, the distinct colors are folded pairwise through lerp at
                    // 0.5. Otherwise the point takes its group entry's color.
                    val pointColor = if (count == 1) unique.reduce { first, second ->
                        lerp(first, second, 0.5f)
                    } else group[index].color
                    drawCircle(
                        pointColor,
                        labelOffset,
                        position,
                    )
                    // One label per group, taken from the group's first entry. A null label
                    // measures as empty text.
                    if (index == 0) {
                        val valueText = group[index].name
                        val textLayout: TextLayoutResult = textMeasurer.measure(
                            valueText ?: "",
                            style = TextStyle.Default.copy(textAlign = TextAlign.Center),
                            constraints = Constraints(maxWidth = 90.dp.toPx().roundToInt()),
                        )
                        val textWidth = textLayout.size.width.toFloat()
                        val textHeight = textLayout.size.height.toFloat()
                        // After the -90° turn the text width runs along y, so half the width plus
                        // padding clears the baseline. With width 40, padding 4 and offset 3 the
                        // label centre sits 27 from the baseline.
                        val yOffset = if (avgY >= 0) {
                            baseline + textWidth / 2f + labelPadding + labelOffset
                        } else {
                            baseline - textWidth / 2f - labelPadding - labelOffset
                        }
                        // The translation comes first, so the rotation turns the text about
                        // the label point.
                        withTransform({
                            translate(positionX, yOffset)
                            rotate(-90f, Offset.Zero)
                        }) {
                            // Offsetting by half the size centres the text on that point.
                            drawText(textLayout, color = color, topLeft = Offset(-textWidth / 2f, -textHeight / 2f))
                        }
                    }
                }
            }
        }
        // Drawn after the clip is restored, so the baseline spans the full width.
        drawLine(color, Offset(0f, baseline), Offset(size.width, baseline), strokeWidth = 2.dp.toPx())
    }
}
