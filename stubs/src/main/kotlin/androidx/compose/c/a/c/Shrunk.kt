// Shrunk names of the Material icons (androidx.compose.material.icons.outlined) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use.
// Each icon's file (<Name>Kt) is an object whose a(...) is the icon's getter.
package androidx.compose.c.a.c

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons.Outlined.Delete (components). */
object a {
    fun a(icons: Icons.Outlined): ImageVector = icons.Delete
}
