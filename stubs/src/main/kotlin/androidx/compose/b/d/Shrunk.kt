// Shrunk names of Compose Foundation layout (androidx.compose.foundation.layout) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use. A Dp travels as its raw Float, as in the shipped bytecode.
package androidx.compose.b.d

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable

/** BoxWithConstraintsScope. */
typealias o = BoxWithConstraintsScope

/** BoxWithConstraintsScope.maxWidth, raw. */
fun BoxWithConstraintsScope.a(): Float = maxWidth.value

/** BoxWithConstraintsScope.maxHeight, raw. */
fun BoxWithConstraintsScope.b(): Float = maxHeight.value

/** SizeKt. */
object aG {
    /** `modifier.width(width)` for a raw Dp value. */
    fun a(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** `modifier.width(width)`. */
    fun a(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** modifier.size(size). */
    fun c(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** `modifier.fillMaxHeight(fraction)` with its defaults mask: bit 0 leaves the fraction at its default. */
    fun b(modifier: Modifier, fraction: Float, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.fillMaxHeight() else modifier.fillMaxHeight(fraction)
}

/** RowScope. */
typealias aD = RowScope

/** SpacerKt. */
object aI {
    /** Spacer(modifier). */
    @Composable
    fun a(modifier: Modifier) = Spacer(modifier)
}
