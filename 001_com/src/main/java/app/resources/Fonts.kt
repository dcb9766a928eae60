/*
 * Exposes the bold and regular .ttf files as extension properties on Res.font. Each getter reads a
 * private lazy holder whose builder wraps a single resource item.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Each font is built once, on first access, and every later call returns that same instance.
 */
private val boldFont: Lazy<FontResource> = lazy { createBoldFont() }
private val regularFont: Lazy<FontResource> = lazy { createRegularFont() }

/**
 * Every read goes through the lazy holder, so repeated reads return the same cached instance.
 */
val Res.font.play_bold: FontResource get() = boldFont.value
val Res.font.play_regular: FontResource get() = regularFont.value

private fun createBoldFont(): FontResource {
    // The empty qualifier set makes this one item apply whatever the locale or other qualifiers
    // are.
    val fontFamilyResource = FontResource("font:play_bold", setOf(
        ResourceItem(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/font/play_bold.ttf", -1L, -1L)
    ))
    return fontFamilyResource
}

private fun createRegularFont(): FontResource {
    val fontFamilyResource = FontResource("font:play_regular", setOf(
        ResourceItem(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/font/play_regular.ttf", -1L, -1L)
    ))
    return fontFamilyResource
}
