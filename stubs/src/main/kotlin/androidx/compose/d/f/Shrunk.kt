// Shrunk names of Compose UI draw (androidx.compose.ui.draw) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use.
package androidx.compose.d.f

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** ClipKt. */
object f {
    /** `modifier.clipToBounds()`. */
    fun a(modifier: Modifier): Modifier = modifier.clipToBounds()
}
