// Shrunk names of Compose UI unit (androidx.compose.ui.unit) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use. A Dp travels as its raw Float, as in the shipped bytecode.
package androidx.compose.d.y

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Dp's constructor-impl: the raw value as it is. */
fun Dp.Companion.c(value: Float): Float = Dp(value).value

/** Density's `Dp.toPx()`, for a raw Dp value. */
fun Density.a(dp: Float): Float = Dp(dp).toPx()

/** Density's `Dp.roundToPx()`, for a raw Dp value. */
fun Density.b(dp: Float): Int = Dp(dp).roundToPx()

/** Density's `Int.toDp()`, giving the raw Dp value (the decompiler wrote this `a(int)` as `a_`). */
fun Density.a_(px: Int): Float = with(this) { px.toDp() }.value

/** ConstraintsKt. */
object b {
    /**
     * `Constraints(minWidth, maxWidth, minHeight, maxHeight)` with its defaults mask: each set bit
     * (0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight) leaves that bound at its default.
     */
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints = Constraints(
        if (mask and 1 != 0) 0 else minWidth,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight,
        if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    )
}

/** DpKt. */
object h {
    /** `DpSize(width, height)` from raw Dp values. */
    fun a(width: Float, height: Float): DpSize = DpSize(Dp(width), Dp(height))
}

/** TextUnitKt. */
object u {
    /** Int.sp. */
    fun a(value: Int): TextUnit = value.sp
}

/** Dp's unbox-impl: the raw value. */
fun Dp.a(): Float = value

/** Dp's `compareTo` of two raw values. */
fun Dp.Companion.a(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

/** DpSize.width of a packed DpSize (width in the high 32 bits, height in the low), raw. */
fun DpSize.Companion.a(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

/** Density's `Dp.toPx()`. */
fun Density.a(dp: Dp): Float = dp.toPx()
