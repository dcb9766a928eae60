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
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.color.hslFromArgb
import kotlin.math.abs

/**
 * Draws every group's bars left to right, then its label twice (once clipped to the bar, once
 * clipped to the part sticking out past it), and finally a line along the baseline across the full
 * canvas width.
 */
internal class MultiBarDrawer(
    private val groupSpacing: Float,
    private val groups: List<Charts.MultiBar>,
    private val textMeasurer: TextMeasurer,
    private val barWidth: Float,
    private val reversed: Boolean,
    private val baseline: Float,
    private val labelPadding: Float,
    private val maxValue: Float,
    private val valueScale: Float,
    private val barLengthFactor: Float,
    private val labelColor: Color,
    private val selectedIndex: MutableState<Int?>
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // The leading gap equals the gap added after each group, so the first group is spaced like
        // the rest.
        var currentX = groupSpacing.dp.toPx()

        for (groupIndex in groups.indices) {
            val group = groups[groupIndex]
            val bars = group.bars
            // A null label becomes an empty string, so measuring and the overlap math still run.
            val labelText = group.key ?: ""

            val textLayoutResult = textMeasurer.measure(labelText)

            val labelBounds = textLayoutResult.size
            val measuredTextWidth = labelBounds.width.toFloat()
            val measuredTextHeight = labelBounds.height.toFloat()
            // Example: 3 bars of width 20 starting at x 10 give a centre of 10 + 30 = 40.
            val groupCenterX = currentX + (barWidth * bars.size) / 2f

            // An empty group gives 0/0 = NaN, which is not below zero, so it counts as positive;
            // its bar loop never runs.
            val meanValue = bars.fold(0f) { sum, bar -> sum + bar.value } / bars.size
            val isNegativeMean = meanValue < 0f
            // When not reversed the label is rotated -90°, so its width lies along the value axis;
            // when reversed its height does. The label centre sits half that extent plus padding
            // off the baseline: below for a negative mean, above otherwise.
            val labelOffsetY = if (reversed) {
                if (isNegativeMean) {
                    baseline + measuredTextHeight / 2f + labelPadding
                } else {
                    baseline - measuredTextHeight / 2f - labelPadding
                }
            } else {
                if (isNegativeMean) {
                    baseline + measuredTextWidth / 2f + labelPadding
                } else {
                    baseline - measuredTextWidth / 2f - labelPadding
                }
            }

            for (barIndex in bars.indices) {
                // With a groupKey the whole group matches groupIndex. Otherwise the flat index is
                // groupIndex * groups.size + barIndex, e.g. group 2 of 4 groups, bar 1 gives 9.
                val isSelected = selectedIndex.value?.let { index ->
                    index == if (groups[groupIndex].onClick != null) groupIndex else groupIndex * groups.size + barIndex
                } ?: false

                val currentBar = bars[barIndex]
                // A zero maxValue yields 0 instead of dividing by zero, and the 1f floor keeps
                // every bar at least 1 unit tall.
                val barValueProportion = if (maxValue == 0f) 0f else currentBar.value / maxValue
                val calculatedHeight = abs(barValueProportion * valueScale).coerceAtLeast(1f)

                // Example: text extent 50 + padding 4 - bar height 30 gives an overlap of 24, the
                // label part past the bar.
                val labelOverlap = if (reversed) {
                    (measuredTextHeight + labelPadding - calculatedHeight).coerceAtLeast(0f)
                } else {
                    (measuredTextWidth + labelPadding - calculatedHeight).coerceAtLeast(0f)
                }

                val totalRequiredHeight = calculatedHeight + labelOverlap
                // The drawn height is capped at calculatedHeight, so the factor's share of the
                // overlap only opens the overflow clip. With factor 1, height 30 and overlap 24,
                // the bar is 30 tall and the overflow region is 24.
                val animatedHeight = barLengthFactor * totalRequiredHeight

                // Negative bars hang down from the baseline; the others end at it.
                val topOffsetY = if (currentBar.value < 0f) baseline else {
                    baseline - animatedHeight.coerceAtMost(calculatedHeight)
                }

                val barTopLeft = Offset(currentX, topOffsetY)
                val barSize = Size(barWidth, animatedHeight.coerceAtMost(calculatedHeight))

                // Selected bars get a flat colour. The others use stops that darken toward the
                // baseline over animatedHeight.
                if (isSelected) {
                    drawRect(color = currentBar.color, topLeft = barTopLeft, size = barSize)
                } else {
                    // Same colour with lightness 0.1, used as the dark stop next to the baseline.
                    val shadowColor = hslFromArgb(currentBar.color.toArgb()).copy(lightness = 0.1f).toColor()

                    val gradientBrush = if (currentBar.value < 0f) {
                        Brush.verticalGradient(
                            0.0f to shadowColor,
                            1.0f to currentBar.color,
                            startY = baseline,
                            endY = baseline + animatedHeight,
                        )
                    } else {
                        Brush.verticalGradient(
                            0.0f to currentBar.color,
                            1.0f to shadowColor,
                            startY = baseline - animatedHeight,
                            endY = baseline,
                        )
                    }
                    drawRect(brush = gradientBrush, topLeft = barTopLeft, size = barSize)
                }

                // Label drawn inside the bar area, clipped to the bar
                clipRect(
                    barTopLeft.x,
                    barTopLeft.y,
                    barTopLeft.x + barWidth,
                    barTopLeft.y + animatedHeight.coerceAtMost(calculatedHeight),
                ) {
                    // The text is placed at -w/2, -h/2 below, so it is centred on this point
                    // after any rotation.
                    withTransform({
                        translate(groupCenterX, labelOffsetY)
                        if (!reversed) {
                            rotate(-90f, Offset.Zero)
                        }
                    }) {
                        drawText(
                            textLayoutResult,
                            Color.White,
                            Offset(-measuredTextWidth / 2f, -measuredTextHeight / 2f),
                        )
                    }
                }

                // Part of the label that sticks out past the bar, drawn in the label color
                if (labelOverlap > 0f) {
                    // Non-negative means place the overflow just beyond the bar top, negative
                    // means just past the bar end. Its height is max(0, animatedHeight -
                    // calculatedHeight), so with a small factor it can be empty.
                    val cornerRadiusOffset = if (meanValue >= 0f) {
                        barTopLeft.y - (animatedHeight - calculatedHeight)
                    } else {
                        barTopLeft.y + calculatedHeight
                    }

                    clipRect(
                        barTopLeft.x,
                        cornerRadiusOffset,
                        barTopLeft.x + barWidth,
                        cornerRadiusOffset + (animatedHeight - calculatedHeight).coerceAtLeast(0f),
                    ) {
                        withTransform({
                            translate(groupCenterX, labelOffsetY)
                            if (!reversed) {
                                rotate(-90f, Offset.Zero)
                            }
                        }) {
                            drawText(
                                textLayoutResult,
                                labelColor,
                                Offset(-measuredTextWidth / 2f, -measuredTextHeight / 2f),
                            )
                        }
                    }
                }

                // Bars inside a group touch; only groups get spacing between them.
                currentX += barWidth
            }
            currentX += groupSpacing.dp.toPx()
        }

        // The baseline runs from x 0 to the canvas width.
        drawLine(labelColor, Offset(0f, baseline), Offset(size.width, baseline), strokeWidth = 2.dp.toPx())
    }
}
