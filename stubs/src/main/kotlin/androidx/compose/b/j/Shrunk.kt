// Shrunk names of Compose Foundation shapes (androidx.compose.foundation.shape) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.b.j

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShapeKt. */
object h {
    /** RoundedCornerShape(size), the size a raw Dp value. */
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
