// Shrunk names of Compose UI text (androidx.compose.ui.text) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use. Sizes and offsets travel as their packed Long, as in the shipped bytecode.
package androidx.compose.d.x

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

/** TextLayoutResult.size, packed (width in the high 32 bits, height in the low). */
fun TextLayoutResult.c(): Long = size.packedValue

/** TextStyle.Default. */
fun TextStyle.Companion.x(): TextStyle = TextStyle.Default

/**
 * `style.copy(...)` with its defaults mask. The callers give only the text alignment (mask
 * 16744447, bit 15 clear), so every other property stays as the style has it.
 */
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    drawStyle: DrawStyle?,
    textAlign: TextAlign,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?,
    mask: Int
): TextStyle = if (mask and 0x8000 != 0) style else style.copy(textAlign = textAlign)

/** TextPainterKt. */
object V {
    /**
     * `drawScope.drawText(textLayoutResult, color, topLeft, ...)` with its defaults mask. The
     * callers give the colour and the packed top-left (mask 248) and leave the rest at its defaults.
     */
    fun a(
        drawScope: DrawScope,
        textLayoutResult: TextLayoutResult,
        color: Color,
        topLeft: Long,
        alpha: Float,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: Int,
        mask: Int
    ) {
        drawScope.drawText(textLayoutResult, color, Offset(topLeft))
    }
}

/** TextStyle.fontSize, read as a getter call. */
fun TextStyle.i(): TextUnit = fontSize

/** TextRangeKt. */
object X {
    /** TextRange(start, end), packed (start in the high 32 bits, end in the low). */
    fun a(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** TextRange, for its accessors on a packed value. */
object W {
    /** TextRange.start of a packed range. */
    fun a(range: Long): Int = (range shr 32).toInt()

    /** TextRange.end of a packed range. */
    fun b(range: Long): Int = range.toInt()
}
