// Shrunk names of the Material icons (androidx.compose.material.icons.filled) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use.
// Each icon's file (<Name>Kt) is an object whose a(...) is the icon's getter.
package androidx.compose.c.a.b

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sort
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite

/** Icons.Filled.Add (adjustment icon). */
object a {
    fun a(icons: Icons.Filled): ImageVector = icons.Add
}

/** Icons.Filled.ArrowBack (components). */
object b {
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowBack
}

/** Icons.Filled.ArrowDownward (statistics; c renamed by the decompiler). */
object c_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowDownward
}

/** Icons.Filled.ArrowUpward (statistics). */
object d {
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowUpward
}

/** Icons.Filled.BarChart (statistics; e renamed by the decompiler). */
object e_2 {
    fun a(icons: Icons.Filled): ImageVector = icons.BarChart
}

/** Icons.Filled.Check (components). */
object j {
    fun a(icons: Icons.Filled): ImageVector = icons.Check
}

/** Icons.Filled.Delete (discount option icon). */
object l {
    fun a(icons: Icons.Filled): ImageVector = icons.Delete
}

/** Icons.Filled.Delete (adjustment icon). */
object m {
    fun a(icons: Icons.Filled): ImageVector = icons.Delete
}

/** Icons.Filled.FullscreenExit (statistics). */
object v {
    fun a(icons: Icons.Filled): ImageVector = icons.FullscreenExit
}

/** Icons.Filled.Fullscreen (statistics). */
object w {
    fun a(icons: Icons.Filled): ImageVector = icons.Fullscreen
}

/** Icons.Filled.Refresh (components). */
object H {
    fun a(icons: Icons.Filled): ImageVector = icons.Refresh
}

/** Icons.Filled.Search (components). */
object I {
    fun a(icons: Icons.Filled): ImageVector = icons.Search
}

/** Icons.Filled.Close (components). */
object J {
    fun a(icons: Icons.Filled): ImageVector = icons.Close
}

/** Icons.Filled.Sort (statistics). */
object M {
    fun a(icons: Icons.Filled): ImageVector = icons.Sort
}

/** Icons.Filled.Info (components). */
object P {
    fun a(icons: Icons.Filled): ImageVector = icons.Info
}

/** Icons.Filled.Folder (settings row icon; a guess between Favorite and FullscreenExit). */
object u {
    fun a(icons: Icons.Filled): ImageVector = icons.Folder
}

/** Icons.Filled.Edit (department and item rows). */
object p {
    fun a(icons: Icons.Filled): ImageVector = icons.Edit
}
