// Shrunk names of Compose UI (androidx.compose.ui) that the shipped build's shrinker gave; each
// hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.d

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** Modifier (`q` of this package; the decompiler wrote it `q_2`). */
typealias q_2 = Modifier

/** The empty Modifier (the companion object), as the shrunk build names it. */
val Modifier.Companion.b: Modifier get() = this

/** `modifier.then(other)`. */
fun Modifier.a(other: Modifier): Modifier = then(other)

/** ZIndexModifierKt (`y` of this package; the decompiler wrote it `y_2`). */
object y_2 {
    /** `modifier.zIndex(zIndex)`. */
    fun a(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}
