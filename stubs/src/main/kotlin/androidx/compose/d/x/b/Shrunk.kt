// Shrunk names of Compose UI text input (androidx.compose.ui.text.input) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.x.b

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType

/** TextFieldValue. */
typealias D = TextFieldValue

/** TextFieldValue.text. */
fun TextFieldValue.b(): String = text

/** KeyboardType.Number. */
val KeyboardType.Companion.d: KeyboardType get() = KeyboardType.Number

/** TextFieldValue.Saver. */
fun TextFieldValue.Companion.e(): Saver<TextFieldValue, Any> = TextFieldValue.Saver
