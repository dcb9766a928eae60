// Shrunk names of Compose Foundation text (androidx.compose.foundation.text) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.b.k

import androidx.compose.foundation.text.KeyboardOptions

/** KeyboardOptions. */
typealias w = KeyboardOptions
