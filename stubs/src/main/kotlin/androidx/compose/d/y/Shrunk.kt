// Shrunk names of Compose UI units (androidx.compose.ui.unit) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's
// files use.
package androidx.compose.d.y

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** TextUnitKt. */
object u {
    /** Int.sp. */
    fun a(value: Int): TextUnit = value.sp
}
