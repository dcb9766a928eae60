@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.a.a.f
import org.jetbrains.a.a.v
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Each font is built once, on first access, and every later call returns that same instance.
 */
private val boldFont: Lazy<f> = lazy { createBoldFont() }
private val regularFont: Lazy<f> = lazy { createRegularFont() }

val Res.font.play_bold: FontResource get() = boldFont.value
val Res.font.play_regular: FontResource get() = regularFont.value

private fun createBoldFont(): f {
    val fontFamilyResource = f("font:play_bold", setOf(
        v(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/font/play_bold.ttf", -1L, -1L)
    ))
    return fontFamilyResource
}

private fun createRegularFont(): f {
    val fontFamilyResource = f("font:play_regular", setOf(
        v(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/font/play_regular.ttf", -1L, -1L)
    ))
    return fontFamilyResource
}
