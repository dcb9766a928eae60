package com.branotro.nrskmp.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.color.hslFromArgb
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Draws each bar with its label, then a horizontal axis line through origin. The label is drawn
 * twice: once clipped to the bar and once clipped to the part past the bar end, so each part gets
 * its own colour.
 */
class BarsDrawer(
    private val spacing: Float,
    private val bars: List<Charts.Bar>,
    private val maxValue: Float,
    private val scale: Float,
    private val textStyle: TextMeasurer,
    private val isHorizontal: Boolean,
    private val barThickness: Float,
    private val origin: Float,
    private val labelGap: Float,
    private val cornerFraction: Float,
    private val labelColor: Color,
    private val selectedIndex: MutableState<Int?>
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) = with(p1) {
        // The same spacing is added before the first bar and after every bar, so the row has a
        // margin at both ends.
        var cursor = spacing.dp.toPx()

        for (i in bars.indices) {
            val overlayEnabled = (selectedIndex.value == i)
            val bar = bars[i]

            // Bar length is |value / maxValue| × scale, at least 1, so negative bars grow the
            // other way with the same length. For example, value -5, max 10 and scale 200 give
            // 100. A zero maxValue gives 0, which becomes 1.
            val barLength = kotlin.math.abs(
                ((if (maxValue == 0f) 0f else (bar.value / maxValue)) * scale)
            ).coerceAtLeast(1f)

            val labelText = bar.label ?: ""
            val labelAlign = if (isHorizontal) TextAlign.Center
            else if (bar.value < 0) TextAlign.End else TextAlign.Start

            val labelLayout: TextLayoutResult = textStyle.measure(
                labelText,
                style = TextStyle.Default.copy(textAlign = labelAlign),
                constraints = Constraints(
                    0,
                    if (isHorizontal) barThickness.roundToInt() else 90.dp.roundToPx(),
                    0,
                    if (isHorizontal) Int.MAX_VALUE else Math.round(barThickness),
                ),
            )

            val labelSize = labelLayout.size
            val labelWidth = labelSize.width.toFloat()
            val labelHeight = labelSize.height.toFloat()
            val crossAxisCenter = cursor + barThickness / 2f

            // The label centre sits labelGap plus half its extent beyond origin, on the far side
            // for negative bars. For example, origin 300, width 40 and gap 8 give 272.
            val labelAnchor = when {
                isHorizontal && bar.value < 0 -> origin + (labelHeight / 2) + labelGap
                isHorizontal -> origin - (labelHeight / 2) - labelGap
                bar.value < 0 -> origin + (labelWidth / 2) + labelGap
                else -> origin - (labelWidth / 2) - labelGap
            }

            // This is how far label plus gap reach past the bar end, or 0 when the bar is long
            // enough. For example, width 40, gap 8 and length 30 give 18.
            val labelOverlap = if (isHorizontal) (labelHeight + labelGap - barLength).coerceAtLeast(0f)
                else (labelWidth + labelGap - barLength).coerceAtLeast(0f)

            // This value, capped at barLength, is the drawn extent along the value axis. With
            // fraction 1, 30 + 18 = 48, which is capped to 30.
            val cornerRadius = cornerFraction * (barLength + labelOverlap)

            // Positive bars end at origin, and negative bars start there.
            val barStartPoint = if (bar.value < 0) origin else {
                origin - cornerRadius.coerceAtMost(barLength)
            }

            val barTopLeft = Offset(cursor, barStartPoint)
            val barSize = Size(barThickness, cornerRadius.coerceAtMost(barLength))

            // The selected bar keeps its colour. Every other bar uses a tone adjusted with
            // lightness 0.1f.
            val barColor = if (overlayEnabled) bar.color
            else hslFromArgb(bar.color.toArgb()).copy(lightness = 0.1f).toColor()

            // The gradient runs from the bar colour at the far end to the shaded colour at the origin.
            val barBrush = if (bar.value < 0) {
                Brush.verticalGradient(0f to barColor, 1f to bar.color, startY = origin, endY = origin + cornerRadius)
            } else {
                Brush.verticalGradient(0f to bar.color, 1f to barColor, startY = origin - cornerRadius, endY = origin)
            }
            drawRect(brush = barBrush, topLeft = barTopLeft, size = barSize)

            // Part of the label that lies on the bar, clipped to the bar.
            val clipLeft = barTopLeft.x
            val clipTop = barTopLeft.y
            val clipRight = barTopLeft.x + barThickness
            val clipBottom = barTopLeft.y + cornerRadius.coerceAtMost(barLength)
            clipRect(clipLeft, clipTop, clipRight, clipBottom) {
                // The label is moved to its anchor, and vertical bars rotate it by -90
                // degrees.
                withTransform({
                    translate(crossAxisCenter, labelAnchor)
                    if (!isHorizontal) {
                        rotate(-90f, Offset.Zero)
                    }
                }) {
                    drawText(
                        labelLayout,
                        Color.White,
                        Offset(-labelWidth / 2f, -labelHeight / 2f),
                    )
                }
            }

            // Part of the label that sticks out past the bar end, drawn in the label colour.
            if (labelOverlap > 0f) {
                // The band covers cornerRadius - barLength beyond the bar's far end. For example,
                // a start of 270, a radius of 48 and a length of 30 give 252..270.
                val overflowTop = if (bar.value >= 0f) barStartPoint - (cornerRadius - barLength)
                else barStartPoint + barLength
                val overflowLeft = barTopLeft.x
                val overflowRight = barTopLeft.x + barThickness
                val overflowBottom = overflowTop + (cornerRadius - barLength).coerceAtLeast(0f)
                clipRect(overflowLeft, overflowTop, overflowRight, overflowBottom) {
                    withTransform({
                        translate(crossAxisCenter, labelAnchor)
                        if (!isHorizontal) {
                            rotate(-90f, Offset.Zero)
                        }
                    }) {
                        drawText(
                            labelLayout,
                            labelColor,
                            Offset(-labelWidth / 2f, -labelHeight / 2f),
                        )
                    }
                }
            }

            cursor += barThickness + spacing.dp.toPx()
        }

        // Axis line through the origin across the whole width.
        val canvasWidth = size.width
        // Both ends share origin as their y, so the line is level across 0..canvasWidth.
        drawLine(labelColor, Offset(0f, origin), Offset(canvasWidth, origin), strokeWidth = 2.dp.toPx())
    }

}
