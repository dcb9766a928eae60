/*
 * Works out how much room the labels of negative-value bars need, returning it from invoke. The
 * result is the widest label text plus labelGap and an offset that follows currentValue against
 * maxValue. It is floored at zero and then raised to at least half the bar size or the plain
 * offset.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.State
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import kotlin.ranges.coerceAtLeast
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class NegativeLabelExtent(
    private val bars: List<Charts.PointBar>,
    @Suppress("UNUSED_PARAMETER") vertical: Boolean,
    private val textMeasurer: TextMeasurer,
    private val labelGap: Float,
    private val constraints: Constraints,
    private val offset: Float,
    private val spacing: Float,
    private val barSize: Float,
    private val maxValue: State<Float>,
    private val currentValue: State<Float>,
) : Function0<Float> {
    // The passed flag is not used: labels are always measured by their width.
    private val vertical = false

    override fun invoke(): Float {
        // Subtracts spacing scaled by current/max. For example, offset 10, spacing 20, current 5
        // and max 10 give 10 - 10 = 0, and a zero max subtracts the full spacing.
        val offsetDelta = offset - if (maxValue.value == 0f) {
            spacing
        } else {
            spacing * (currentValue.value / maxValue.value)
        }
        // Only strictly negative values count; zero-valued bars fall to PositiveLabelExtent.
        val labels = bars.filter { it.value < 0f }.takeIf { it.isNotEmpty() }
        val label = labels?.let { getLabel(it, textMeasurer) }
            ?.takeIf { it.isNotBlank() }
        // With no negative bars or a blank label, the text adds nothing, but the floor on the
        // return still applies.
        val extent = if (labels == null || label == null) {
            0f
        } else {
            val size = textMeasurer.measure(
                label,
                style = TextStyle.Default.copy(textAlign = TextAlign.Center),
                constraints = constraints,
            ).size
            val textSize = if (vertical) size.height.toFloat() else size.width.toFloat()
            (textSize + labelGap + offsetDelta).coerceAtLeast(0f)
        }
        return extent.coerceAtLeast(max(barSize / 2f, offset))
    }
}
