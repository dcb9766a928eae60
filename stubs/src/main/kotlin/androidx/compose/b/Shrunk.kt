// Shrunk names of Compose Foundation (androidx.compose.foundation) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.b

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** DarkThemeKt. */
object C {
    /** isSystemInDarkTheme(). */
    @Composable
    fun a(): Boolean = isSystemInDarkTheme()
}
