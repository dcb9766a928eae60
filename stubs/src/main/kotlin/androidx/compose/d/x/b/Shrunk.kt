// Shrunk names of Compose UI text input (androidx.compose.ui.text.input) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.x.b

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** TextFieldValue.text. */
fun TextFieldValue.b(): String = text

/** TextFieldValue.Saver. */
fun TextFieldValue.Companion.e(): Saver<TextFieldValue, Any> = TextFieldValue.Saver

/** TextFieldValue.selection, packed (start in the high 32 bits, end in the low). */
fun TextFieldValue.c(): Long = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)

/**
 * `value.copy(text, selection, composition)` with its defaults mask: bit 0 keeps the text, bit 1
 * the selection (given packed) and bit 2 the composition of the value.
 */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: String?, selection: Long, composition: TextRange?, mask: Int): TextFieldValue =
    value.copy(
        text = if (mask and 1 != 0) value.text else text!!,
        selection = if (mask and 2 != 0) value.selection else TextRange((selection shr 32).toInt(), selection.toInt()),
        composition = if (mask and 4 != 0) value.composition else composition,
    )

/** VisualTransformation. */
object I {
    /** Its Companion. */
    object a {
        /** VisualTransformation.None. */
        fun a(): VisualTransformation = VisualTransformation.None
    }
}

/** ImeAction.Done. */
fun ImeAction.Companion.j(): ImeAction = ImeAction.Done

/** KeyboardType.Password. */
fun KeyboardType.Companion.g(): KeyboardType = KeyboardType.Password

/** KeyboardType.Decimal. */
fun KeyboardType.Companion.i(): KeyboardType = KeyboardType.Decimal
