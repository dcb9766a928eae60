// Shrunk names of Compose UI text style (androidx.compose.ui.text.style) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.x.f

import androidx.compose.ui.text.style.TextAlign

/** TextAlign.Start. */
fun TextAlign.Companion.f(): TextAlign = TextAlign.Start
