// Shrunk names of Compose UI (androidx.compose.ui) that the shipped build's shrinker gave; each
// hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.d

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.zIndex

/** ZIndexModifierKt (`y` of this package; the decompiler wrote it `y_2`). */
object y_2 {
    /** `modifier.zIndex(zIndex)`. */
    fun a(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}

/** Alignment's companion, read as a field. */
val Alignment.Companion.a: Alignment.Companion get() = this

/** Alignment.TopStart. */
fun Alignment.Companion.a(): Alignment = Alignment.TopStart

/** Alignment.Center. */
fun Alignment.Companion.e(): Alignment = Alignment.Center

/** Alignment.CenterHorizontally. */
fun Alignment.Companion.n(): Alignment.Horizontal = Alignment.CenterHorizontally

/** Alignment.CenterVertically. */
fun Alignment.Companion.k(): Alignment.Vertical = Alignment.CenterVertically

/** ComposedModifierKt. */
object l {
    /** composer.materialize(modifier). */
    fun a(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
