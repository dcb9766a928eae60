package com.branotro.nrskmp.components

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.State
import kotlin.ranges.coerceAtLeast

/**
 * Gives the space needed on the negative side for the widest label of bars below zero. It is never
 * less than max(minSize / 2, padding).
 */
class NegativeLabelWidth(
    private val bars: List<Charts.Bar>,
    private val isHorizontal: Boolean,
    private val textStyle: TextMeasurer,
    private val gap: Float,
    private val textColor: Constraints,
    private val padding: Float,
    private val trackSize: Float,
    private val minSize: Float,
    private val maxState: State<Float>,
    private val sumState: State<Float>
) : () -> Float {
    override fun invoke(): Float {
        // Uses ratio = sum / max. For example, padding 16, track 200, sum 5 and max 10 give 16 -
        // (200 - 100) = -84. A zero max gives exactly padding.
        val gapOffset = padding - (trackSize - (if (maxState.value == 0f) trackSize
            else (sumState.value / maxState.value) * trackSize))
        // Zero-valued bars are left out because the positive side counts them.
        val labels = bars.filter { it.value < 0 }
        val labelText = if (labels.isEmpty()) null
            else getLabel(labels, textStyle)
        // No bars or a blank label gives 0, so the floor below decides.
        val labelSize = if (labelText.isNullOrBlank()) 0f else {
            val textSize = textStyle.measure(labelText, style = TextStyle.Default.copy(textAlign = TextAlign.Center), constraints = textColor).size

            (if (isHorizontal) textSize.height else textSize.width)
                .toFloat() + gap + gapOffset
        }.coerceAtLeast(0f)

        return labelSize.coerceAtLeast(maxOf(minSize / 2f, padding))
    }
}
