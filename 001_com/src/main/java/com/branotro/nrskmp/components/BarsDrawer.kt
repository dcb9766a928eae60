/*
 * Draws a row of bars with labels into a DrawScope. A cursor places the bars one after another,
 * and each bar extends from a shared origin line toward the side given by its value's sign. For
 * each bar the code measures the label, works out the drawn length from value, maxValue and scale,
 * and fills the bar with a two-stop gradient. It then draws the label twice under two clip
 * rectangles: once over the bar's own rectangle, and once over the stretch past the bar end in
 * labelColor. selectedIndex is read on every pass, so the bar at that index keeps its own colour
 * while the others are darkened.
 */
package com.branotro.nrskmp.components

import androidx.compose.d.i.a
import androidx.compose.d.i.b.a
import androidx.compose.d.i.b.b
import androidx.compose.d.i.b.c
import androidx.compose.d.i.b.e
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.d.x.V
import androidx.compose.ui.text.TextStyle
import androidx.compose.d.x.c
import androidx.compose.d.x.a
import androidx.compose.d.x.x
import androidx.compose.d.x.statics.R
import androidx.compose.d.x.f.d
import androidx.compose.d.x.f.f
import androidx.compose.d.x.f.g
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.d.y.b
import androidx.compose.ui.unit.Dp
import androidx.compose.d.y.a
import androidx.compose.d.i.i
import androidx.compose.d.i.d
import androidx.compose.d.h.e
import androidx.compose.d.h.b
import androidx.compose.d.i.b.g
import androidx.compose.d.i.b
import androidx.compose.ui.geometry.Offset
import androidx.compose.d.y.c
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.toArgb
import com.branotro.nrskmp.color.hslFromArgb
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Implementing (DrawScope) -> Unit lets an instance be passed wherever a draw lambda is expected.
 * Every input is fixed at construction except selectedIndex, whose value is read during each draw.
 */
class BarsDrawer(
    private val spacing: Float,
    private val bars: List<Charts.Bar>,
    private val maxValue: Float,
    private val scale: Float,
    private val textMeasurer: TextMeasurer,
    private val isHorizontal: Boolean,
    private val barThickness: Float,
    private val origin: Float,
    private val labelGap: Float,
    private val cornerFraction: Float,
    private val labelColor: Color,
    private val selectedIndex: MutableState<Int?>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // cursor is the position across the bars' thickness where the next bar starts. It begins
        // one spacing term in and grows by barThickness plus the same term after each bar.
        var cursor = drawScope.a(spacing)

        for (i in bars.indices) {
            // Only the bar at selectedIndex keeps its full colour. A null index, or one outside
            // the list, leaves every bar shaded.
            val overlayEnabled = (selectedIndex.value == i)
            val bar = bars[i]

            // Length is the size of value relative to maxValue times scale, so the sign only picks
            // the direction. For example, value -50, maxValue 200 and scale 400 give 100. A zero
            // maxValue gives 0, and every bar is at least 1 long.
            val barLength = kotlin.math.abs(
                ((if (maxValue == 0f) 0f else (bar.value / maxValue)) * scale)
            ).coerceAtLeast(1f)

            // A null label is measured as empty text.
            val labelText = bar.label ?: ""
            val labelAlign = if (isHorizontal) TextAlign.d()
            else if (bar.value < 0) TextAlign.g() else TextAlign.f()

            // Only the text alignment and the constraints are given; the bit masks mark the other arguments as defaults.
            val labelLayout: TextLayoutResult = R.a(
                textMeasurer,
                labelText,
                TextStyle.a(
                    TextStyle.x(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    labelAlign, 0, 0L, null, null, null, 0, 0, null, 16744447
                ),
                0,
                false,
                0,
                b.a(
                    0,
                    if (isHorizontal) barThickness.roundToInt() else drawScope.b(Dp.c(90f)),
                    0,
                    if (isHorizontal) Int.MAX_VALUE else Math.round(barThickness),
                    5
                ),
                null,
                null,
                null,
                false,
                988
            )

            // The packed size is read as an integer width from the high 32 bits and an integer
            // height from the low 32 bits.
            val labelSize = labelLayout.c()
            val labelWidth = (labelSize shr 32).toInt().toFloat()
            val labelHeight = (labelSize and 0xFFFFFFFF).toInt().toFloat()
            val crossAxisCenter = cursor + barThickness / 2f

            // This is the label's centre along the value axis. It sits past the origin on the side
            // the bar grows toward, half the label's extent plus labelGap away. The extent is the
            // height when isHorizontal and the width otherwise. For example, a positive bar with
            // origin 300, width 40 and gap 4 gives 276.
            val labelAnchor = when {
                isHorizontal && bar.value < 0 -> origin + (labelHeight / 2) + labelGap
                isHorizontal -> origin - (labelHeight / 2) - labelGap
                bar.value < 0 -> origin + (labelWidth / 2) + labelGap
                else -> origin - (labelWidth / 2) - labelGap
            }

            // How far label plus gap reaches beyond the bar end, never negative. With extent 40,
            // gap 4 and barLength 30 it is 14.
            val labelOverlap = if (isHorizontal) (labelHeight + labelGap - barLength).coerceAtLeast(0f)
                else (labelWidth + labelGap - barLength).coerceAtLeast(0f)

            // cornerRadius is cornerFraction of the bar plus that overflow, and it sets how much
            // is drawn. The bar rectangle is capped at barLength, and any excess only reveals the
            // overflowing label. With fraction 1 and the numbers above it is 44.
            val cornerRadius = cornerFraction * (barLength + labelOverlap)

            // A positive bar starts at the smaller coordinate so that it ends at the origin (300 -
            // 30 = 270). A negative bar starts at the origin and runs toward larger coordinates.
            val barStartPoint = if (bar.value < 0) origin else {
                origin - cornerRadius.coerceAtMost(barLength)
            }

            // The packed value holds cursor in the high 32 bits and barStartPoint in the low 32
            // bits. The clip code below unpacks it the same way as left and top.
            val barTopLeft = Offset.e(
                (cursor.toRawBits().toLong() shl 32) or (barStartPoint.toRawBits().toLong() and 0xffffffffL)
            )
            // The size packs barThickness with the drawn length capped at barLength.
            val barSize = Size.e(
                (barThickness.toRawBits().toLong() shl 32)
                    or (cornerRadius.coerceAtMost(barLength).toRawBits().toLong() and 0xffffffffL)
            )

            // An unselected bar gets a copy of its colour with HSL lightness set to 0.1.
            val barColor = if (overlayEnabled) bar.color
            else hslFromArgb(bar.color.toArgb()).copy(lightness = 0.1f).toColor()

            // The gradient runs from the bar colour at the far end to the shaded colour at the origin.
            val barBrush = if (bar.value < 0) {
                // When the bar is selected, both stops are the same colour, so the fill is
                // uniform. The gradient span uses the uncapped cornerRadius, so it can run past
                // the drawn rectangle.
                Brush.a(
                    Brush,
                    arrayOf(0f to Color.i(barColor), 1f to Color.i(bar.color)),
                    origin,
                    origin + cornerRadius,
                    0,
                    8
                )
            } else {
                Brush.a(
                    Brush,
                    arrayOf(0f to Color.i(bar.color), 1f to Color.i(barColor)),
                    origin - cornerRadius,
                    origin,
                    0,
                    8
                )
            }
            // The bar is filled before its label so that the label lands on top.
            DrawScope.a(drawScope, barBrush, barTopLeft, barSize, 0f, null, null, 0, 120, null)

            // Part of the label that lies on the bar, clipped to the bar.
            val clipLeft = Float.fromBits((barTopLeft shr 32).toInt())
            val clipTop = Float.fromBits(barTopLeft.toInt())
            val clipRight = Float.fromBits((barTopLeft shr 32).toInt()) + barThickness
            val clipBottom = Float.fromBits(barTopLeft.toInt()) + cornerRadius.coerceAtMost(barLength)
            val clipOp = ClipOp.b()
            // Each clip sits inside a save/restore pair, with the value read beforehand written
            // back in finally. This keeps the clip and the translate out of later bars and the
            // axis line, even if drawing throws.
            val outerContext = drawScope.e()
            val outerSize = outerContext.b()
            outerContext.a().save()
            try {
                outerContext.c().clipRect(clipLeft, clipTop, clipRight, clipBottom, clipOp)
                val innerContext = drawScope.e()
                val innerSize = innerContext.b()
                innerContext.a().save()
                try {
                    val transform = innerContext.c()
                    // Translating to the bar centre and the anchor, then drawing at minus half the
                    // label size, centres the label on that point.
                    transform.translate(crossAxisCenter, labelAnchor)
                    if (!isHorizontal) {
                        transform.a(-90f, Offset.b())
                    }
                    // This pass passes Color.d() instead of labelColor, so the label's part inside
                    // the bar is coloured differently from the part outside it.
                    V.a(
                        drawScope,
                        labelLayout,
                        Color.d(),
                        Offset.e(
                            ((-labelWidth / 2f).toRawBits().toLong() shl 32)
                                or ((-labelHeight / 2f).toRawBits().toLong() and 0xffffffffL)
                        ),
                        0f,
                        null,
                        null,
                        null,
                        0,
                        248
                    )
                } finally {
                    innerContext.a().restore()
                    innerContext.a(innerSize)
                }
            } finally {
                outerContext.a().restore()
                outerContext.a(outerSize)
            }

            // Part of the label that sticks out past the bar end, drawn in the label colour.
            if (labelOverlap > 0f) {
                // The clip covers the drawn length beyond barLength, just past the bar end. With
                // origin 300, barLength 30 and cornerRadius 44, a positive bar gives 256 to 270,
                // next to the bar at 270 to 300. The label spanning 256 to 296 is therefore split
                // between the two passes. When cornerRadius is at most barLength, the height is 0
                // and nothing shows.
                val overflowTop = if (bar.value >= 0f) barStartPoint - (cornerRadius - barLength)
                else barStartPoint + barLength
                val overflowLeft = Float.fromBits((barTopLeft shr 32).toInt())
                val overflowRight = Float.fromBits((barTopLeft shr 32).toInt()) + barThickness
                val overflowBottom = overflowTop + (cornerRadius - barLength).coerceAtLeast(0f)
                val overflowClipOp = ClipOp.b()
                val overflowContext = drawScope.e()
                val overflowSize = overflowContext.b()
                overflowContext.a().save()
                try {
                    overflowContext.c().clipRect(overflowLeft, overflowTop, overflowRight, overflowBottom, overflowClipOp)
                    val innerContext = drawScope.e()
                    val innerSize = innerContext.b()
                    innerContext.a().save()
                    try {
                        val transform = innerContext.c()
                        transform.translate(crossAxisCenter, labelAnchor)
                        if (!isHorizontal) {
                            transform.a(-90f, Offset.b())
                        }
                        V.a(
                            drawScope,
                            labelLayout,
                            labelColor,
                            Offset.e(
                                ((-labelWidth / 2f).toRawBits().toLong() shl 32)
                                    or ((-labelHeight / 2f).toRawBits().toLong() and 0xffffffffL)
                            ),
                            0f,
                            null,
                            null,
                            null,
                            0,
                            248
                        )
                    } finally {
                        innerContext.a().restore()
                        innerContext.a(innerSize)
                    }
                } finally {
                    overflowContext.a().restore()
                    overflowContext.a(overflowSize)
                }
            }

            // Moves past this bar and the same spacing term used before the first bar.
            cursor += barThickness + drawScope.a(spacing)
        }

        // Axis line through the origin across the whole width.
        val canvasWidth = Float.fromBits((drawScope.g() shr 32).toInt())
        // Drawn after the loop so it lies over the bars' inner ends. The line runs at origin from
        // 0 to the canvas width, in labelColor.
        DrawScope.a(
            drawScope,
            labelColor,
            Offset.e((0f.toRawBits().toLong() shl 32) or (origin.toRawBits().toLong() and 0xffffffffL)),
            Offset.e(
                (canvasWidth.toRawBits().toLong() shl 32) or (origin.toRawBits().toLong() and 0xffffffffL)
            ),
            drawScope.a(Dp.c(2f)),
            0,
            null,
            0f,
            null,
            0,
            496,
            null
        )
    }

}
