// Shrunk names of the Material icons (androidx.compose.material.icons) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.c.a

import androidx.compose.material.icons.Icons

/** Icons (a, renamed a_2 by the decompiler beside the package a). */
object a_2 {
    /** Icons.Filled. */
    object b {
        /** Icons.Filled itself. */
        val a: Icons.Filled get() = Icons.Filled
    }
}

/** Icons.Filled, as Icons' nested b. */
val Icons.b: Icons.Filled get() = Icons.Filled

/** Icons.AutoMirrored.Filled, as AutoMirrored's nested a (renamed a_3 by the decompiler). */
val Icons.AutoMirrored.a_3: Icons.AutoMirrored.Filled get() = Icons.AutoMirrored.Filled
