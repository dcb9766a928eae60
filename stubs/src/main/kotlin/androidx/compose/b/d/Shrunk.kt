// Shrunk names of Compose Foundation layout (androidx.compose.foundation.layout) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use. A Dp travels as its raw Float, as in the shipped bytecode.
package androidx.compose.b.d

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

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

    /** modifier.size(size). */
    fun c(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** `modifier.fillMaxHeight(fraction)` with its defaults mask: bit 0 leaves the fraction at its default. */
    fun b(modifier: Modifier, fraction: Float, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.fillMaxHeight() else modifier.fillMaxHeight(fraction)
}

/** RowScope. */
typealias aD = RowScope

/** IntrinsicKt. */
object W {
    /** modifier.width(intrinsicSize). */
    fun a(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.width(intrinsicSize)

    /** modifier.height(intrinsicSize). */
    fun b(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)
}

/** IntrinsicSize. */
object Y {
    /** IntrinsicSize.Min. */
    val a: IntrinsicSize = IntrinsicSize.Min

    /** IntrinsicSize.Max. */
    val b: IntrinsicSize = IntrinsicSize.Max
}

/** WindowInsetsPadding_skikoKt. */
object aS {
    /** modifier.safeDrawingPadding(). */
    fun a(modifier: Modifier): Modifier = modifier.safeDrawingPadding()
}
