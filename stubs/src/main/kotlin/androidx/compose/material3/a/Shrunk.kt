// Shrunk names of Material 3 adaptive (androidx.compose.material3.adaptive) that the shipped
// build's shrinker gave; each hands on to the served library. Only the members and call shapes
// the project's files use.
package androidx.compose.material3.a

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.window.core.layout.WindowSizeClass

/** WindowAdaptiveInfo. */
typealias f = WindowAdaptiveInfo

/** WindowAdaptiveInfo.windowSizeClass. */
fun WindowAdaptiveInfo.a(): WindowSizeClass = windowSizeClass

/** WindowSizeClass.minWidthDp, read through the adaptive info above. */
fun WindowSizeClass.a(): Int = minWidthDp

/** The desktop WindowAdaptiveInfo file. */
object g {
    /** currentWindowAdaptiveInfo(supportLargeAndXLargeWidth). */
    @Composable
    fun a(supportLargeAndXLargeWidth: Boolean): WindowAdaptiveInfo =
        currentWindowAdaptiveInfo(supportLargeAndXLargeWidth = supportLargeAndXLargeWidth)
}
