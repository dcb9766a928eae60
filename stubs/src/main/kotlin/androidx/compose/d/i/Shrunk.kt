// Shrunk names of Compose UI graphics (androidx.compose.ui.graphics) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.i

import androidx.compose.ui.graphics.Color

/** Color. */
typealias l = Color

/** Color.box-impl: the colour itself, where the caller already holds a Color. */
fun Color.Companion.i(v: Color): Color = v

/** Color.White. */
val Color.Companion.d: Color get() = Color.White

/** Color.Red. */
fun Color.Companion.e(): Color = Color.Red

/** Color.Green. */
fun Color.Companion.f(): Color = Color.Green

/** ColorKt. */
object n {
    /** Color(color: Long): the colour of the packed 0xAARRGGBB value (a packed Long in the bytecode). */
    fun a(color: Long): Color = Color(color)
}
