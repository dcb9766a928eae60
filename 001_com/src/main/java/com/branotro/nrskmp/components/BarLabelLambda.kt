package com.branotro.nrskmp.components

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.d.y.h
import androidx.compose.ui.unit.Density
import androidx.compose.d.x.c
import androidx.compose.d.y.a_
import androidx.compose.d.y.c
import androidx.compose.ui.unit.DpSize
import androidx.compose.runtime.State

/**
 * Computes the label size: formats both values with three decimals, measures the
 * longer string and returns its size in dp, with 4 added to the width.
 */
internal class BarLabelLambda(
    private val textMeasurer: TextMeasurer,
    private val density: Density,
    private val minState: State<Float>,
    private val maxState: State<Float>
) : () -> DpSize {

    override fun invoke(): DpSize {
        // Without an explicit locale, the default locale decides the decimal separator.
        val strings = arrayOf(
            String.format("%.3f", minState.value),
            String.format("%.3f", maxState.value)
        )
        val stringSize = textMeasurer.measure(BarCharts.longestString(*strings)).c()
        // The width is in the high 32 bits of the measured size and the height in the low 32; the
        // extra 4 is added after converting to dp.
        val longestWidth = Dp.c(density.a_((stringSize shr 32).toInt()) + Dp.c(4f))
        val longestHeight = density.a_(stringSize.toInt())

        return h.a(longestWidth, longestHeight)
    }
}
