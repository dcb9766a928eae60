package app.resources

import org.jetbrains.a.a.f
import org.jetbrains.a.a.v

/**
 * Each font is built once, on first access, and every later call returns that same instance,
 * whatever key is passed.
 */
private val boldFont: Lazy<f> = lazy { createBoldFont() }
private val regularFont: Lazy<f> = lazy { createRegularFont() }

fun getBoldFont(key: ResourceReader.FontKey): f = boldFont.value
fun getRegularFont(key: ResourceReader.FontKey): f = regularFont.value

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
