// Shrunk names of Compose UI text (androidx.compose.ui.text) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use. Sizes and offsets travel as their packed Long, as in the shipped bytecode.
package androidx.compose.d.x

import androidx.compose.ui.text.TextMeasurer

/** TextMeasurer. */
typealias R = TextMeasurer
