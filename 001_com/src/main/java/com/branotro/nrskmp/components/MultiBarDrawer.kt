/*
 * Draws a grouped bar chart onto a DrawScope. Groups are laid out left to right, and each bar is
 * scaled by maxValue and valueScale and grows up or down from the baseline. Each group's label is
 * centred on the group and drawn twice: once clipped to each bar, and once in labelColor clipped
 * to the part beyond the bar. The x cursor is the only state carried through the loop. A line
 * along the baseline is drawn last, across the full canvas width, so it lies over the bars.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.d.x.V
import androidx.compose.d.x.c
import androidx.compose.d.x.statics.R
import androidx.compose.d.h.b
import androidx.compose.d.h.e
import androidx.compose.d.i.a
import androidx.compose.d.i.b
import androidx.compose.d.i.d
import androidx.compose.d.i.i
import androidx.compose.d.i.b.a
import androidx.compose.d.i.b.b
import androidx.compose.d.i.b.c
import androidx.compose.d.i.b.e
import androidx.compose.d.i.b.g
import androidx.compose.d.y.a
import androidx.compose.d.y.c
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import com.branotro.nrskmp.color.hslFromArgb
import kotlin.math.abs

/**
 * When reversed is false, the label is rotated −90° so its width runs along the bar; when true,
 * its height does. barLengthFactor scales the bar-plus-label length: at 0 nothing is drawn, and at
 * 1 the full length is reached. selectedIndex is only read here.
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

    override fun invoke(drawScope: DrawScope) {
        // The cursor starts at the value drawScope.a gives for groupSpacing, the same step added
        // after every group, so the first group is inset like the gaps between groups.
        var currentX = drawScope.a(groupSpacing)

        for (groupIndex in groups.indices) {
            val group = groups[groupIndex]
            val bars = group.bars
            // A missing key becomes an empty string, so measurement and the label steps below
            // still run for that group.
            val labelText = group.key ?: ""

            // The label is measured once per group and the same layout is reused for every bar's
            // inside and overflow draws.
            val textLayoutResult = R.a(textMeasurer, labelText, null, 0, false, 0, 0L, null, null, null, false, 1022)

            // Packed size: width in the high 32 bits, height in the low 32 bits
            val labelBounds = textLayoutResult.c()
            val measuredTextWidth = (labelBounds shr 32).toInt().toFloat()
            val measuredTextHeight = labelBounds.toInt().toFloat()
            // Taken before the cursor moves through the bars, so it is the middle of the group:
            // cursor 20, barWidth 10 and 3 bars give 35.
            val groupCenterX = currentX + (barWidth * bars.size) / 2f

            // The mean picks the label's side of the baseline: values 4 and -6 average -1, so that
            // group's label goes below.
            val meanValue = bars.fold(0f) { sum, bar -> sum + bar.value } / bars.size
            val isNegativeMean = meanValue < 0f
            // The label centre sits half its along-bar extent plus labelPadding away from the
            // baseline; y grows downward, so subtracting places it above. With rotation, width 40,
            // padding 4 and baseline 200 give 176 for a positive mean and 224 for a negative one.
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
                // groupIndex * bars.size + barIndex, e.g. group 2 of 4-bar groups, bar 1 gives 9.
                val isSelected = selectedIndex.value?.let { index ->
                    index == if (groups[groupIndex].onClick != null) groupIndex else groupIndex * bars.size + barIndex
                } ?: false

                val currentBar = bars[barIndex]
                // A maxValue of 0 yields proportion 0 instead of dividing by zero.
                val barValueProportion = if (maxValue == 0f) 0f else currentBar.value / maxValue
                // abs gives negative bars a positive length, and the floor of 1 keeps zero-value
                // bars visible. Value 5, max 10 and scale 300 give 150.
                val calculatedHeight = abs(barValueProportion * valueScale).coerceAtLeast(1f)

                // How far label plus padding would reach past the bar: width 40 + padding 4 −
                // height 30 = 14, while a 150 bar gives 0.
                val labelOverlap = if (reversed) {
                    (measuredTextHeight + labelPadding - calculatedHeight).coerceAtLeast(0f)
                } else {
                    (measuredTextWidth + labelPadding - calculatedHeight).coerceAtLeast(0f)
                }

                val totalRequiredHeight = calculatedHeight + labelOverlap
                // At factor 1 this equals bar plus overflow; the painted bar is still capped at
                // calculatedHeight, and any excess becomes the label overflow region.
                val animatedHeight = barLengthFactor * totalRequiredHeight

                // Negative bars start at the baseline and extend down; positive ones end at it, so
                // their top is the baseline minus the painted height.
                val topOffsetY = if (currentBar.value < 0f) baseline else {
                    baseline - animatedHeight.coerceAtMost(calculatedHeight)
                }

                // Offset and size pack x/width in the high 32 bits and y/height in the low 32 bits
                val barTopLeft = Offset.e(currentX.toRawBits().toLong() shl 32 or (topOffsetY.toRawBits().toLong() and 4294967295L))
                val barSize = Size.e(barWidth.toRawBits().toLong() shl 32 or (animatedHeight.coerceAtMost(calculatedHeight).toRawBits().toLong() and 4294967295L))

                if (isSelected) {
                    DrawScope.a(drawScope, currentBar.color, barTopLeft, barSize, 0f, null, null, 0, 120, null)
                } else {
                    // A dark shade of the bar color, with its lightness replaced by 0.1, used as
                    // the far end of the gradient.
                    val shadowColor = hslFromArgb(currentBar.color.toArgb()).copy(lightness = 0.1f).toColor()

                    // In both branches the shadow end lies at the baseline and the bar color at
                    // the far end, so bars darken toward the axis on either side.
                    val gradientBrush = if (currentBar.value < 0f) {
                        Brush.a(
                            Brush,
                            arrayOf(
                                0.0f to Color.i(shadowColor),
                                1.0f to Color.i(currentBar.color)
                            ),
                            baseline,
                            baseline + animatedHeight,
                            0,
                            8
                        )
                    } else {
                        Brush.a(
                            Brush,
                            arrayOf(
                                0.0f to Color.i(currentBar.color),
                                1.0f to Color.i(shadowColor)
                            ),
                            baseline - animatedHeight,
                            baseline,
                            0,
                            8
                        )
                    }
                    DrawScope.a(drawScope, gradientBrush, barTopLeft, barSize, 0f, null, null, 0, 120, null)
                }

                // One clip operation is shared by the bar clip and the overflow clip.
                val clipOp = ClipOp.b()

                // Label drawn inside the bar area, clipped to the bar
                val clipContext = drawScope.e()
                // The saved value and restore() are paired in the finally blocks, so one bar's
                // clip and transform never carry into the next, even if drawing throws.
                val clipPreviousSize = clipContext.b()
                clipContext.a().save()
                try {
                    // The clip is the painted bar rectangle, rebuilt from the packed top-left and
                    // the capped height.
                    clipContext.c().clipRect(
                        Float.fromBits((barTopLeft shr 32).toInt()),
                        Float.fromBits(barTopLeft.toInt()),
                        Float.fromBits((barTopLeft shr 32).toInt()) + barWidth,
                        Float.fromBits(barTopLeft.toInt()) + animatedHeight.coerceAtMost(calculatedHeight),
                        clipOp
                    )

                    val labelContext = drawScope.e()
                    val labelPreviousSize = labelContext.b()
                    labelContext.a().save()
                    try {
                        val transform = labelContext.c()
                        // The whole label is drawn for every bar, centred on the group. Each bar's
                        // clip reveals only the slice over it, and the adjacent bars of a group
                        // together show the full text.
                        transform.translate(groupCenterX, labelOffsetY)

                        if (!reversed) {
                            // Rotating about the translated origin turns the text to read along a
                            // vertical bar.
                            transform.a(-90f, Offset.b())
                        }

                        V.a(
                            drawScope,
                            textLayoutResult,
                            Color.d(),
                            Offset.e((-measuredTextWidth / 2f).toRawBits().toLong() shl 32 or ((-measuredTextHeight / 2f).toRawBits().toLong() and 4294967295L)),
                            0f,
                            null,
                            null,
                            null,
                            0,
                            248
                        )
                    } finally {
                        labelContext.a().restore()
                        labelContext.a(labelPreviousSize)
                    }
                } finally {
                    clipContext.a().restore()
                    clipContext.a(clipPreviousSize)
                }

                // Part of the label that sticks out past the bar, drawn in the label color
                if (labelOverlap > 0f) {
                    // Bounds of the strip beyond the bar. With a non-negative mean, top 170,
                    // animatedHeight 44 and calculatedHeight 30 give a strip from 156 to 170;
                    // otherwise the strip starts at the bar's bottom edge.
                    val cornerRadiusOffset = if (meanValue >= 0f) {
                        Float.fromBits(barTopLeft.toInt()) - (animatedHeight - calculatedHeight)
                    } else {
                        Float.fromBits(barTopLeft.toInt()) + calculatedHeight
                    }

                    val overflowClipContext = drawScope.e()
                    val overflowClipPreviousSize = overflowClipContext.b()
                    overflowClipContext.a().save()
                    try {
                        overflowClipContext.c().clipRect(
                            Float.fromBits((barTopLeft shr 32).toInt()),
                            cornerRadiusOffset,
                            Float.fromBits((barTopLeft shr 32).toInt()) + barWidth,
                            cornerRadiusOffset + (animatedHeight - calculatedHeight).coerceAtLeast(0f),
                            clipOp
                        )

                        val overflowLabelContext = drawScope.e()
                        val overflowLabelPreviousSize = overflowLabelContext.b()
                        overflowLabelContext.a().save()
                        try {
                            val transform = overflowLabelContext.c()
                            transform.translate(groupCenterX, labelOffsetY)

                            if (!reversed) {
                                transform.a(-90f, Offset.b())
                            }

                            // This is the same centred layout as inside the bar but drawn in
                            // labelColor, so the protruding text contrasts with the background.
                            V.a(
                                drawScope,
                                textLayoutResult,
                                labelColor,
                                Offset.e((-measuredTextWidth / 2f).toRawBits().toLong() shl 32 or ((-measuredTextHeight / 2f).toRawBits().toLong() and 4294967295L)),
                                0f,
                                null,
                                null,
                                null,
                                0,
                                248
                            )
                        } finally {
                            overflowLabelContext.a().restore()
                            overflowLabelContext.a(overflowLabelPreviousSize)
                        }
                    } finally {
                        overflowClipContext.a().restore()
                        overflowClipContext.a(overflowClipPreviousSize)
                    }
                }

                // Bars within a group touch; spacing is only added between groups.
                currentX += barWidth
            }
            currentX += drawScope.a(groupSpacing)
        }

        val canvasSize = drawScope.g()
        // The canvas width comes from the high 32 bits of the packed size, so the baseline line
        // spans the full width from x = 0.
        val lineEndX = Float.fromBits((canvasSize shr 32).toInt())

        DrawScope.a(
            drawScope,
            labelColor,
            Offset.e(0f.toRawBits().toLong() shl 32 or (baseline.toRawBits().toLong() and 4294967295L)),
            Offset.e(lineEndX.toRawBits().toLong() shl 32 or (baseline.toRawBits().toLong() and 4294967295L)),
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
