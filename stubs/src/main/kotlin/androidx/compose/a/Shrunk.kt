// Shrunk names of Compose animation (androidx.compose.animation) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use.
package androidx.compose.a

import androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedVisibilityScope. */
typealias j = AnimatedVisibilityScope
