// Shrunk names of Compose Foundation layout (androidx.compose.foundation.layout) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use. A Dp travels as its raw Float, as in the shipped bytecode.
package androidx.compose.b.d

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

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

    /** modifier.fillMaxWidth(). */
    fun a(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** `modifier.fillMaxWidth(fraction)` with its defaults mask: bit 0 leaves the fraction at its default. */
    fun a(modifier: Modifier, fraction: Float, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.fillMaxWidth() else modifier.fillMaxWidth(fraction)

    /** `modifier.height(height)` for a raw Dp value. */
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** `modifier.fillMaxSize(fraction)` with its defaults mask: bit 0 leaves the fraction at its default. */
    fun c(modifier: Modifier, fraction: Float, mask: Int): Modifier =
        if (mask and 1 != 0) modifier.fillMaxSize() else modifier.fillMaxSize(fraction)

    /** modifier.fillMaxSize(), its fraction left at the default. */
    fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** `modifier.wrapContentSize(align, unbounded)` with its defaults mask: bit 1 leaves `unbounded` at its default. */
    fun a(modifier: Modifier, align: Alignment, unbounded: Boolean, mask: Int): Modifier =
        if (mask and 2 != 0) modifier.wrapContentSize(align) else modifier.wrapContentSize(align, unbounded)
}

/** PaddingKt. */
object an {
    /** modifier.padding(horizontal, vertical). */
    fun a(modifier: Modifier, horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = modifier.padding(horizontal, vertical)

    /** modifier.padding(horizontal, vertical) for raw Dp values. */
    fun a(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** `padding(horizontal, vertical)` with its defaults mask: bit 0 leaves horizontal at 0, bit 1 vertical. */
    fun a(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))
}

/** SpacerKt. */
object aI {
    /** `Spacer(modifier)`; the composer and changed flags of the decompiled call are not used. */
    @Composable
    fun a(modifier: Modifier, composer: Composer, changed: Int) = Spacer(modifier)

}

/** Arrangement. */
object d {
    /** Arrangement.Center. */
    fun e(): Arrangement.HorizontalOrVertical = Arrangement.Center

}

/** IntrinsicKt. */
object W {
    /** modifier.width(intrinsicSize). */
    fun a(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.width(intrinsicSize)

    /** modifier.height(intrinsicSize). */
    fun b(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)
}
