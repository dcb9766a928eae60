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

    /** Icons.Default. */
    fun a(): Icons.Filled = Icons.Default

    /** Icons.AutoMirrored. */
    object a {
        /** Icons.AutoMirrored.Filled. */
        object a_3 {
            /** Icons.AutoMirrored.Filled itself. */
            val a: Icons.AutoMirrored.Filled get() = Icons.AutoMirrored.Filled
        }
    }

    /** Icons.Outlined (c, renamed c_2 by the decompiler). */
    object c_2 {
        /** Icons.Outlined itself. */
        val a: Icons.Outlined get() = Icons.Outlined
    }
}

/** Icons.Filled, as Icons' nested b. */
val Icons.b: Icons.Filled get() = Icons.Filled

/** Icons.AutoMirrored.Filled, as AutoMirrored's nested a (renamed a_3 by the decompiler). */
val Icons.AutoMirrored.a_3: Icons.AutoMirrored.Filled get() = Icons.AutoMirrored.Filled
