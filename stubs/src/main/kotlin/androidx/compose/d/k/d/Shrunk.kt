// Shrunk names of Compose UI pointer input (androidx.compose.ui.input.pointer) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.d.k.d

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** SuspendingPointerInputFilterKt. */
object M {
    /** `modifier.pointerInput(key1, handler)`. */
    fun a(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, handler)
}
