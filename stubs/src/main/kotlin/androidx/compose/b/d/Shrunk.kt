// Shrunk names of Compose Foundation layout (androidx.compose.foundation.layout) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use.
package androidx.compose.b.d

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** RowScope. */
typealias aD = RowScope

/** SizeKt. */
object aG {
    /** modifier.size(size). */
    fun c(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
}
