// Shrunk names of Compose UI graphics drawscope (androidx.compose.ui.graphics.drawscope) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use. Offsets and sizes travel as their packed Long, as in the shipped
// bytecode.
package androidx.compose.d.i.b

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Stroke

/** DrawScope.drawContext. */
fun DrawScope.e(): DrawContext = drawContext

/** DrawScope.size, packed (width in the high 32 bits, height in the low). */
fun DrawScope.g(): Long = size.packedValue

/** DrawContext.canvas. */
fun DrawContext.a(): Canvas = canvas

/** DrawContext.size, packed. */
fun DrawContext.b(): Long = size.packedValue

/** Sets DrawContext.size from a packed size. */
fun DrawContext.a(size: Long) {
    this.size = Size(size)
}

/** DrawContext.transform. */
fun DrawContext.c(): DrawTransform = transform

/** DrawTransform.rotate(degrees, pivot) with a packed pivot. */
fun DrawTransform.a(degrees: Float, pivot: Long) = rotate(degrees, Offset(pivot))

/**
 * `Stroke(width, miter, cap, join, pathEffect)` with its defaults mask. The callers give the
 * width (mask 30) and leave the rest at its defaults.
 */
fun k(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke =
    Stroke(width = if (mask and 1 != 0) 0.0f else width)

/**
 * `drawScope.drawRect(color, topLeft, size, ...)` with its defaults mask. The callers give the
 * colour, the packed top-left and the packed size (mask 120) and leave the rest at its defaults.
 */
fun DrawScope.Companion.a(
    drawScope: DrawScope,
    color: Color,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle?,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?
) = drawScope.drawRect(color, Offset(topLeft), Size(size))

/** The same call with a brush (mask 120). */
fun DrawScope.Companion.a(
    drawScope: DrawScope,
    brush: Brush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle?,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?
) = drawScope.drawRect(brush, Offset(topLeft), Size(size))

/**
 * `drawScope.drawCircle(color, radius, center, ...)` with its defaults mask. The callers give the
 * colour, the radius and the packed centre (mask 120) and leave the rest at its defaults.
 */
fun DrawScope.Companion.a(
    drawScope: DrawScope,
    color: Color,
    radius: Float,
    center: Long,
    alpha: Float,
    style: DrawStyle?,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?
) = drawScope.drawCircle(color, radius, Offset(center))

/**
 * `drawScope.drawLine(color, start, end, strokeWidth, ...)` with its defaults mask. The callers
 * give the colour and both packed ends, and the stroke width unless bit 3 is set (masks 496 and
 * 504); the rest stays at its defaults.
 */
fun DrawScope.Companion.a(
    drawScope: DrawScope,
    color: Color,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    pathEffect: PathEffect?,
    alpha: Float,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?
) = drawScope.drawLine(
    color,
    Offset(start),
    Offset(end),
    strokeWidth = if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
)

/**
 * `drawScope.drawPath(path, brush, alpha, style, ...)` with its defaults mask. The callers give
 * the path, the brush and the style (mask 52) and leave the rest at its defaults.
 */
fun DrawScope.Companion.a(
    drawScope: DrawScope,
    path: Path,
    brush: Brush,
    alpha: Float,
    style: DrawStyle,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?
) = drawScope.drawPath(path, brush, style = style)

/** The same call with a colour (mask 52). */
fun DrawScope.Companion.a(
    drawScope: DrawScope,
    path: Path,
    color: Color,
    alpha: Float,
    style: DrawStyle,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?
) = drawScope.drawPath(path, color, style = style)
