// Shrunk names of Compose UI focus (androidx.compose.ui.focus) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's
// files use.
package androidx.compose.d.g

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester. */
typealias A = FocusRequester
