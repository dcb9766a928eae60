// Shrunk names of Compose UI pointer input (androidx.compose.ui.input.pointer) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use. Positions travel as their packed Long, as in the shipped bytecode.
package androidx.compose.d.k.d

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** PointerInputScope. */
typealias H = PointerInputScope

/** AwaitPointerEventScope (`a` of this package; the decompiler wrote it `a_2`). */
typealias a_2 = AwaitPointerEventScope

/** PointerInputEventHandler, whose `PointerInputScope.invoke()` the shrunk build names `a(h)`. */
interface C : PointerInputEventHandler {
    suspend fun a(h: H)

    override suspend fun PointerInputScope.invoke() {
        a(this)
    }
}

/** `awaitPointerEventScope(block)`. */
suspend fun <R> PointerInputScope.a(block: suspend AwaitPointerEventScope.() -> R): R = awaitPointerEventScope(block)

/** `awaitPointerEvent()`. */
suspend fun AwaitPointerEventScope.a(): PointerEvent = awaitPointerEvent()

/** PointerEvent.changes. */
fun PointerEvent.a(): List<PointerInputChange> = changes

/** PointerEvent.type. */
fun PointerEvent.f(): PointerEventType = type

/** PointerInputChange.position, packed (x in the high 32 bits, y in the low). */
fun PointerInputChange.c(): Long = position.packedValue

/** PointerEventType. */
typealias p = PointerEventType

/** PointerEventType.Move. */
fun PointerEventType.Companion.e(): PointerEventType = PointerEventType.Move

/** PointerEventType.Exit. */
fun PointerEventType.Companion.g(): PointerEventType = PointerEventType.Exit

/** SuspendingPointerInputFilterKt. */
object M {
    /** `modifier.pointerInput(key1, handler)`. */
    fun a(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, handler)
}
