// Shrunk names of Compose UI graphics (androidx.compose.ui.graphics) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.i

import androidx.compose.ui.graphics.Color

/** Color. */
typealias l = Color

/** Color.Unspecified. */
fun Color.Companion.k(): Color = Color.Unspecified
