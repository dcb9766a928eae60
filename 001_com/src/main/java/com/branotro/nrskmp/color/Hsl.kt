/*
 * Converts a packed ARGB integer into hue, saturation, lightness and alpha, and turns that back
 * into a Compose Color.
 */
package com.branotro.nrskmp.color

import androidx.compose.ui.graphics.Color

/** A colour as hue (0..360), saturation, lightness and alpha (0..1); the charts darken with it. */
data class Hsl(val hue: Float, val saturation: Float, val lightness: Float, val alpha: Float) {
    fun toColor() = Color.hsl(hue, saturation, lightness, alpha)
}

fun hslFromArgb(argb: Int): Hsl {
    val r = (argb shr 16 and 0xFF) / 255f
    val g = (argb shr 8 and 0xFF) / 255f
    val b = (argb and 0xFF) / 255f
    val max = maxOf(r, g, b)
    val min = minOf(r, g, b)
    val l = (max + min) / 2f
    val d = max - min
    val s = if (d == 0f) 0f else d / (1f - kotlin.math.abs(2f * l - 1f))
    val h = when {
        d == 0f -> 0f
        // With red largest, mod keeps the hue in 0..360; for magenta (r=1, g=0, b=1), (0-1)/1 mod
        // 6 is 5, so the hue is 300.
        max == r -> 60f * (((g - b) / d).mod(6f))
        max == g -> 60f * ((b - r) / d + 2f)
        else -> 60f * ((r - g) / d + 4f)
    }
    return Hsl(h, s.coerceIn(0f, 1f), l, (argb ushr 24) / 255f)
}
