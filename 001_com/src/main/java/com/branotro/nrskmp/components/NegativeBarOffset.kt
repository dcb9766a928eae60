/*
 * Computes a length for the side of a chart holding groups whose mean value is negative. It is the
 * along-axis size of the label getLabel returns for those groups, plus spacing and an offset, and
 * never less than max(minSize / 2, baseOffset). The offset shrinks baseOffset by the part of
 * barSize left unused at the ratio sumState / maxState. Both State values are read on every call.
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

class NegativeBarOffset(
    private val bars: List<Charts.MultiBar>,
    private val vertical: Boolean,
    private val textMeasurer: TextMeasurer,
    private val spacing: Float,
    private val constraints: Constraints,
    private val baseOffset: Float,
    private val barSize: Float,
    private val minSize: Float,
    private val maxState: State<Float>,
    private val sumState: State<Float>
) : Function0<Float> {

    override fun invoke(): Float {
        // A maxState of 0 keeps the full barSize rather than dividing by zero. barSize 100, sum 80
        // and max 100 give 80.
        val maxOrBarSize = if (maxState.value == 0f) {
            barSize
        } else {
            barSize * (sumState.value / maxState.value)
        }

        // With baseOffset 20 and a scaled size of 80, the offset is 20 − (100 − 80) = 0.
        val offset = baseOffset - (barSize - maxOrBarSize)

        // Coercing the size to at least 1 gives an empty group an average of 0, which is not
        // negative. takeIf turns an empty result into null, skipping measurement.
        val negativeBars = bars.filter { group ->
            val averageValue = group.bars.fold(0f) { sum, bar -> sum + bar.value } / group.bars.size.coerceAtLeast(1)
            averageValue < 0f
        }.takeIf { it.isNotEmpty() }

        // A blank label is treated like no label and contributes 0.
        val labelText = negativeBars?.let { getLabel(it, textMeasurer) }?.takeIf { it.isNotBlank() }

        val labelLength = labelText?.let {
            val textStyle = TextStyle.x()
            val layoutResult = R.a(
                textMeasurer,
                it,
                TextStyle.a(textStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, TextAlign.d(), 0, 0L, null, null, null, 0, 0, null, 16744447),
                0,
                false,
                0,
                constraints,
                null,
                null,
                null,
                false,
                988
            )
            // Packed size: width in the high 32 bits, height in the low 32 bits
            val textDimensions = layoutResult.c()

            // Vertical charts use the text height; otherwise the width, matching the direction the
            // label extends.
            if (vertical) {
                textDimensions.toInt().toFloat() + spacing + offset
            } else {
                (textDimensions shr 32).toInt().toFloat() + spacing + offset
            }
        } ?: 0f

        // With no negative groups the label part is 0, so the result is max(minSize / 2,
        // baseOffset).
        return labelLength.coerceAtLeast(0f).coerceAtLeast(Math.max(minSize / 2f, baseOffset))
    }
}
