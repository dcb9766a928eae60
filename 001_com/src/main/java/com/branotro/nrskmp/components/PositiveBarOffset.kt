/*
 * Computes a length for the side of a chart holding groups whose mean value is zero or positive.
 * It is the along-axis size of the label getLabel returns for those groups, plus spacing and an
 * offset, and never less than max(minSize / 2, baseOffset). The offset subtracts barSize scaled by
 * sumState / maxState from baseOffset. Both State values are read on every call.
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

class PositiveBarOffset(
    private val bars: List<Charts.MultiBar>,
    private val vertical: kotlin.Boolean,
    private val textMeasurer: TextMeasurer,
    private val spacing: Float,
    private val constraints: Constraints,
    private val baseOffset: Float,
    private val barSize: Float,
    private val minSize: Float,
    private val maxState: State<Float>,
    private val sumState: State<Float>
) : Function0<kotlin.Float> {

    override fun invoke(): Float {
        // A maxState of 0 keeps the full barSize rather than dividing by zero. barSize 100, sum 80
        // and max 100 give 80.
        val maxOrBarSize = if (maxState.value == 0f) {
            barSize
        } else {
            barSize * (sumState.value / maxState.value)
        }

        // Here the scaled size itself is subtracted: baseOffset 20 and 80 give −60. The negative
        // side subtracts only the unused part.
        val offset = baseOffset - maxOrBarSize

        // An empty group sums to 0 and divides by 1, so its mean of 0 passes the >= test. A chart
        // of only empty groups therefore still gets a label here.
        val positiveBars = bars.filter { group ->
            val sum = group.bars.fold(0f) { total, bar -> total + bar.value }
            val size = group.bars.size.coerceAtLeast(1)
            sum / size >= 0f
        }.takeIf { it.isNotEmpty() }

        // A blank label is treated like no label and adds 0.
        val labelText = positiveBars?.let { getLabel(it, textMeasurer) }?.takeIf { it.isNotBlank() }

        val extraSpace = labelText?.let {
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
            val textSize = layoutResult.c()

            // Vertical charts use the text height; otherwise the width.
            if (vertical) {
                textSize.toInt().toFloat() + spacing + offset
            } else {
                (textSize shr 32).toInt().toFloat() + spacing + offset
            }
        }
            ?: 0f

        // A negative sum from a large offset is floored at 0 and then at max(minSize / 2,
        // baseOffset). minSize 30 and baseOffset 20 give at least 20.
        return extraSpace.coerceAtLeast(0f).coerceAtLeast(Math.max(minSize / 2f, baseOffset))
    }
}
