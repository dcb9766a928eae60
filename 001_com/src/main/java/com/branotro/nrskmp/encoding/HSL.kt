/*
 * Holds hue, saturation and lightness and turns them into a Compose Color through Color.hsl.
 */
package com.branotro.nrskmp.encoding

import androidx.compose.ui.graphics.Color

data class HSL(
    val hue: Float,
    val saturation: Float,
    val lightness: Float
) {
    fun toColor() = Color.hsl(hue, saturation, lightness)
}
