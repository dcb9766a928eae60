package com.branotro.nrskmp.components

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State

/**
 * Computes the label size: formats both values with three decimals, measures the
 * longer string and returns its size in dp, with 4 added to the width.
 */
internal class BarLabelLambda(
    private val textMeasurer: TextMeasurer,
    private val density: Density,
    private val firstState: State<Float>,
    private val secondState: State<Float>
) : () -> DpSize {

    override fun invoke(): DpSize {
        // Without an explicit locale, the default locale decides the decimal separator.
        val strings = arrayOf(
            String.format("%.3f", firstState.value),
            String.format("%.3f", secondState.value)
        )
        val stringSize = textMeasurer.measure(BarCharts.longestString(*strings)).size
        // The extra 4 is added after converting to dp.
        val longestWidth = with(density) { stringSize.width.toDp() } + 4.dp
        val longestHeight = with(density) { stringSize.height.toDp() }

        return DpSize(longestWidth, longestHeight)
    }
}
