// Shrunk names of Compose UI vector graphics (androidx.compose.ui.graphics.vector) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.i.e

import androidx.compose.ui.graphics.vector.ImageVector

/** ImageVector. */
typealias d = ImageVector
