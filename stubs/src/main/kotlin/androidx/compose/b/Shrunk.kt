// Shrunk names of Compose Foundation (androidx.compose.foundation) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.b

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** CanvasKt. */
object n {
    /** `Canvas(modifier, onDraw)`; the composer and changed flags of the decompiled call are not used. */
    @Composable
    fun a(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) {
        Canvas(modifier, onDraw)
    }
}
