/*
 * Computes how much room the labels of negative bars need beyond the origin: the measured label
 * text plus gap plus an offset derived from the two states, never below padding or half of
 * minSize.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.d.x.a
import androidx.compose.d.x.c
import androidx.compose.d.x.x
import androidx.compose.d.x.statics.R
import androidx.compose.d.x.f.d
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.State
import kotlin.ranges.coerceAtLeast

class NegativeLabelWidth(
    private val bars: List<Charts.Bar>,
    private val isHorizontal: Boolean,
    private val textMeasurer: TextMeasurer,
    private val gap: Float,
    private val constraints: Constraints,
    private val padding: Float,
    private val trackSize: Float,
    private val minSize: Float,
    private val maxState: State<Float>,
    private val sumState: State<Float>
) : () -> Float {
    override fun invoke(): Float {
        // gapOffset is padding minus the part of trackSize that sumState/maxState leaves over. For
        // example, padding 8, trackSize 200, sum 50 and max 200 give 8 - 150 = -142, while a zero
        // max gives padding.
        val gapOffset = padding - (trackSize - (if (maxState.value == 0f) trackSize
            else (sumState.value / maxState.value) * trackSize))
        // Only values below zero count. With none, the text is null and the result falls to the
        // floor.
        val labels = bars.filter { it.value < 0 }
        val labelText = if (labels.isEmpty()) null
            else getLabel(labels, textMeasurer)
        val labelSize = if (labelText.isNullOrBlank()) 0f else {
            // The extent uses the low 32 bits when isHorizontal and the high bits otherwise,
            // matching the label extent BarsDrawer uses along the value axis.
            val textSize = R.a(
                textMeasurer,
                labelText,
                TextStyle.a(
                    TextStyle.x(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    TextAlign.d(), 0, 0L, null, null, null, 0, 0, null, 16744447
                ),
                0,
                false,
                0,
                constraints,
                null,
                null,
                null,
                false,
                988
            ).c()

            (if (isHorizontal) (textSize and 0xFFFFFFFF).toInt() else (textSize shr 32).toInt())
                .toFloat() + gap + gapOffset
        }.coerceAtLeast(0f)

        // The result is never below padding or minSize / 2.
        return labelSize.coerceAtLeast(maxOf(minSize / 2f, padding))
    }
}
