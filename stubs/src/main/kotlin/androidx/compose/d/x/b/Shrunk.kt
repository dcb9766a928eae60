// Shrunk names of Compose UI text input (androidx.compose.ui.text.input) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.x.b

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue. */
typealias D = TextFieldValue

/** TextFieldValue.text. */
fun TextFieldValue.b(): String = text

/** TextFieldValue.Saver. */
fun TextFieldValue.Companion.e(): Saver<TextFieldValue, Any> = TextFieldValue.Saver
