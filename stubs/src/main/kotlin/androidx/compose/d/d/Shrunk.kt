// Shrunk names of Compose UI's Alignment (androidx.compose.ui.Alignment) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use. `a` is Alignment's companion; its getters run TopStart = a … Center = e …
// CenterHorizontally = n.
package androidx.compose.d.d

import androidx.compose.ui.Alignment

/** Alignment.Companion. */
object a {
    /** Alignment.TopStart. */
    fun a(): Alignment = Alignment.TopStart

    /** Alignment.Center. */
    fun e(): Alignment = Alignment.Center

    /** Alignment.CenterHorizontally. */
    fun n(): Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.Companion written with its field (`a.a.e()`). */
    object a {
        /** Alignment.Center. */
        fun e(): Alignment = Alignment.Center
    }
}

/** Alignment.Center, read as `Alignment.e`. */
val Alignment.Companion.e: Alignment get() = Alignment.Center
