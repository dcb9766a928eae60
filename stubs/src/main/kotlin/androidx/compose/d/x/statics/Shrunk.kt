// TextMeasurer's static members under its shrunk class name R (androidx.compose.d.x.R), as the
// shipped build's shrinker gave them; each hands on to the served library. Only the members and
// call shapes the project's files use. The library's TextMeasurer.Companion is internal, and a
// package may not hold a type alias and a value of one name, so the value R that serves `R.a(...)`
// lives here, beside the type alias R in androidx.compose.d.x; a file imports both.
package androidx.compose.d.x.statics

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** TextMeasurer's static members. */
object TextMeasurerStatics {
    /**
     * `measure(text, style, overflow, softWrap, maxLines, constraints, ...)` with its defaults mask.
     * The callers give the style and the constraints (mask 988) and leave the rest at its defaults.
     */
    fun a(
        textMeasurer: TextMeasurer,
        text: String,
        style: TextStyle?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        constraints: Constraints,
        layoutDirection: LayoutDirection?,
        density: Density?,
        fontFamilyResolver: FontFamily.Resolver?,
        skipCache: Boolean,
        mask: Int
    ): TextLayoutResult = textMeasurer.measure(
        text,
        style = if (mask and 2 != 0) TextStyle.Default else style!!,
        constraints = if (mask and 32 != 0) Constraints() else constraints,
    )

    /**
     * The same call with raw constraints. The caller leaves every parameter but the text at its
     * default (mask 1022), so the raw constraints are not read.
     */
    fun a(
        textMeasurer: TextMeasurer,
        text: String,
        style: TextStyle?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        constraints: Long,
        layoutDirection: LayoutDirection?,
        density: Density?,
        fontFamilyResolver: FontFamily.Resolver?,
        skipCache: Boolean,
        mask: Int
    ): TextLayoutResult = textMeasurer.measure(text, style = if (mask and 2 != 0) TextStyle.Default else style!!)
}

/** TextMeasurer's static members under the shrunk class name, for calls written `R.a(...)`. */
val R: TextMeasurerStatics get() = TextMeasurerStatics
