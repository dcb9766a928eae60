// Shrunk names of Compose UI graphics (androidx.compose.ui.graphics) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.i

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.lerp

/** Color. */
typealias l = Color

/** Color's box-impl: the Color of a packed colour value. */
fun Color.Companion.i(value: Long): Color = Color(value.toULong())

/** Color's box-impl where the caller's value is already a Color. */
fun Color.Companion.i(color: Color): Color = color

/** Color.White. */
fun Color.Companion.d(): Color = Color.White

/** Color.White, read as a property. */
val Color.Companion.d: Color get() = Color.White

/** Color.Red. */
fun Color.Companion.e(): Color = Color.Red

/** Color.Red, read as a property. */
val Color.Companion.e: Color get() = Color.Red

/** Color.Green. */
fun Color.Companion.f(): Color = Color.Green

/** Color.Yellow. */
fun Color.Companion.h(): Color = Color.Yellow

/** Color.Unspecified. */
fun Color.Companion.k(): Color = Color.Unspecified

/** Color.Transparent. */
fun Color.Companion.j(): Color = Color.Transparent

/** Color.Transparent, read as a property. */
val Color.Companion.j: Color get() = Color.Transparent

/** Color's unbox-impl: the packed colour value. */
fun Color.a(): Long = value.toLong()

/** ColorKt. */
object n {
    /** Color(color: Long): the colour of the packed 0xAARRGGBB value (a packed Long in the bytecode). */
    fun a(color: Long): Color = Color(color)

    /** `lerp(start, stop, fraction)` of two packed colours, packed. */
    fun a(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

/** Brush. */
typealias g = Brush

/** Brush.Companion, as the shrunk build names it (`g.a`). */
val Brush.Companion.a: Brush.Companion get() = this

/**
 * `Brush.verticalGradient(*colorStops, startY, endY, tileMode)` with its defaults mask. The
 * callers give the stops and both ends (mask 8) and leave the tile mode at its default.
 */
fun Brush.Companion.a(
    companion: Brush.Companion,
    colorStops: Array<Pair<Float, Color>>,
    startY: Float,
    endY: Float,
    tileMode: Int,
    mask: Int
): Brush = companion.verticalGradient(*colorStops, startY = startY, endY = endY)

/** ClipOp. */
typealias k = ClipOp

/** ClipOp.Intersect. */
fun ClipOp.Companion.b(): ClipOp = ClipOp.Intersect

/** The desktop Path factory (SkiaBackedPath_skikoKt). */
object aj {
    /** `Path()`. */
    fun a(): Path = Path()
}

/** Path.moveTo. */
fun Path.a(x: Float, y: Float) = moveTo(x, y)

/** Path.cubicTo. */
fun Path.a(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)

/** Path.lineTo. */
fun Path.c(x: Float, y: Float) = lineTo(x, y)

/** Path.close. */
fun Path.c() = close()

/** Canvas.save. */
fun Canvas.a() = save()

/** Canvas.restore. */
fun Canvas.b() = restore()
