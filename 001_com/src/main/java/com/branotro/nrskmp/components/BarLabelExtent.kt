/*
 * Computes how much room a bar label needs, returned as a Float from invoke(). Each call reads
 * maxState and valueState, keeps bars whose mean point value is non-negative, gets their label
 * from getLabel, measures it with textMeasurer under constraints, and adds padding and a
 * value-dependent shift. The result never drops below half of barSize or below offset.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.d.x.a
import androidx.compose.d.x.c
import androidx.compose.d.x.x
import androidx.compose.d.x.statics.R
import androidx.compose.d.x.f.d
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.State

import kotlin.ranges.coerceAtLeast
import kotlin.text.isBlank

class BarLabelExtent(
    private val bars: List<Charts.MultiPointBar>,
    vertical: Boolean,
    private val textMeasurer: TextMeasurer,
    private val padding: Float,
    private val constraints: Constraints,
    private val offset: Float,
    private val maxLength: Float,
    private val barSize: Float,
    private val maxState: State<Float>,
    private val valueState: State<Float>
) : () -> Float {
    // The label is always measured along its width, whatever flag is passed in.
    private val vertical: Boolean = false

    override fun invoke(): Float {
        // shift equals offset when maxState is zero; otherwise it is offset minus maxLength times
        // (1 - value / max), e.g. offset 10, maxLength 100, value 50 and max 200 give 10 - 75 =
        // -65.
        val shift = offset - (maxLength - if (maxState.value == 0.0f) {
            maxLength
        } else {
            maxLength * (valueState.value / maxState.value)
        })
        // A bar with no points has sum 0 over a divisor of 1, so it counts as non-negative; no
        // kept bars or a blank label gives 0 before the final floor.
        return (bars.filter(
            predicate = { bar ->
                var sum = 0f
                for (point in bar.points) {
                    sum += point.value
                }
                sum / bar.points.size.coerceAtLeast(1) >= 0.0f
            }).takeIf { positiveBars ->
            positiveBars.isNotEmpty()
        }?.let { positiveBars ->
            getLabel(positiveBars, textMeasurer)
        }?.takeIf { label ->
            !label.isBlank()
        }?.let { label ->
            val textSize = R.a(
                textMeasurer,
                label,
                TextStyle.a(
                    TextStyle.x(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    TextAlign.d(), 0, 0L, null, null, null, 0, 0, null, 16744447
                ),
                0, false, 0,
                constraints,
                null, null, null, false, 988
            ).c()
            // With vertical false, textExtent comes from the high 32 bits of c(); e.g. 40 +
            // padding 8 + shift -65 = -17 floors to 0, then rises to 15 for barSize 30 and offset
            // 10.
            val textExtent = if (vertical) {
                textSize.toInt().toFloat()
            } else {
                (textSize shr 32).toInt().toFloat()
            }
            (textExtent + padding + shift).coerceAtLeast(minimumValue = 0f)
        } ?: 0f).coerceAtLeast(
            minimumValue = maxOf(barSize / 2.0f, offset)
        )
    }
}
