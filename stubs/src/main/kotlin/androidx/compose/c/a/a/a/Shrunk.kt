// Shrunk names of the Material icons (androidx.compose.material.icons.automirrored.filled) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use.
// Each icon's file (<Name>Kt) is an object whose a(...) is the icon's getter.
package androidx.compose.c.a.a.a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons.AutoMirrored.Filled.ArrowBack (components). */
object a {
    fun a(icons: Icons.AutoMirrored.Filled): ImageVector = icons.ArrowBack
}
