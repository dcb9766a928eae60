// Shrunk names of Compose UI pointer input (androidx.compose.ui.input.pointer) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use. Positions travel as their packed Long, as in the shipped bytecode.
package androidx.compose.d.k.d

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** PointerEvent.changes. */
fun PointerEvent.a(): List<PointerInputChange> = changes

/** PointerEvent.type. */
fun PointerEvent.f(): PointerEventType = type

/** PointerInputChange.position, packed (x in the high 32 bits, y in the low). */
fun PointerInputChange.c(): Long = position.packedValue

/** PointerEventType.Move. */
fun PointerEventType.Companion.e(): PointerEventType = PointerEventType.Move

/** PointerEventType.Exit. */
fun PointerEventType.Companion.g(): PointerEventType = PointerEventType.Exit

/** SuspendingPointerInputFilterKt. */
object M {
    /** `modifier.pointerInput(key1, handler)`. */
    fun a(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, handler)
}
