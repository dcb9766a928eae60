// Shrunk names of Compose Foundation gestures (androidx.compose.foundation.gestures) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use.
package androidx.compose.b.a

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** `detectTapGestures(onTap = onTap)`, called on the scope. */
suspend fun PointerInputScope.a(onTap: ((Offset) -> Unit)?) {
    detectTapGestures(onTap = onTap)
}

/** TapGestureDetectorKt. */
object W {
    /** `scope.detectTapGestures(onTap = onTap)`, the static form. */
    suspend fun a(scope: PointerInputScope, onTap: ((Offset) -> Unit)?) {
        scope.detectTapGestures(onTap = onTap)
    }
}
