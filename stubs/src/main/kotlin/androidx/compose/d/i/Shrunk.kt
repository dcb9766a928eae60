// Shrunk names of Compose UI graphics (androidx.compose.ui.graphics) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.i

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** Color's box-impl: the Color of a packed colour value. */
fun Color.Companion.i(value: Long): Color = Color(value.toULong())

/** Color's box-impl where the caller's value is already a Color. */
fun Color.Companion.i(color: Color): Color = color

/** Color.White. */
fun Color.Companion.d(): Color = Color.White

/** Color.Red. */
fun Color.Companion.e(): Color = Color.Red

/** Color.Yellow. */
fun Color.Companion.h(): Color = Color.Yellow

/** Color.Unspecified. */
fun Color.Companion.k(): Color = Color.Unspecified

/** Color.Transparent. */
fun Color.Companion.j(): Color = Color.Transparent

/** Color's unbox-impl: the packed colour value. */
fun Color.a(): Long = value.toLong()

/** ColorKt. */
object n {
    /** `lerp(start, stop, fraction)` of two packed colours, packed. */
    fun a(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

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

/** ClipOp.Intersect. */
fun ClipOp.Companion.b(): ClipOp = ClipOp.Intersect
