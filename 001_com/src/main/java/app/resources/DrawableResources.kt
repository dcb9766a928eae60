/*
 * Declares the app's PNG drawables as DrawableResource extension properties on Res.drawable, each
 * built lazily by one private helper that turns a name into a single resource path. The file-wide
 * opt-in is what allows the internal DrawableResource and ResourceItem constructors that the
 * helper calls.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The id is "drawable:" plus the name, and the single ResourceItem has an empty qualifier set, so
 * one file serves every configuration; for example "logo_dark" reads drawable/logo_dark.png.
 */
private fun drawable(name: String) = DrawableResource("drawable:$name", setOf(
    ResourceItem(emptySet(), "composeResources/nrskmp.composeapp.generated.resources/drawable/$name.png", -1L, -1L),
))

/**
 * Each property builds its resource on first read and then reuses it.
 */
val Res.drawable.actionIcon: DrawableResource by lazy { drawable("actionIcon") }
val Res.drawable.appIcon: DrawableResource by lazy { drawable("appIcon") }
val Res.drawable.couponIcon: DrawableResource by lazy { drawable("couponIcon") }
val Res.drawable.fifteenthBlockIcon: DrawableResource by lazy { drawable("fifteenthBlockIcon") }
val Res.drawable.headerImage: DrawableResource by lazy { drawable("headerImage") }
val Res.drawable.logo_dark: DrawableResource by lazy { drawable("logo_dark") }
val Res.drawable.logo_light: DrawableResource by lazy { drawable("logo_light") }
val Res.drawable.pageIcon0: DrawableResource by lazy { drawable("pageIcon0") }
val Res.drawable.pageIcon1: DrawableResource by lazy { drawable("pageIcon1") }
val Res.drawable.pageIcon2: DrawableResource by lazy { drawable("pageIcon2") }
val Res.drawable.pageIcon3: DrawableResource by lazy { drawable("pageIcon3") }
val Res.drawable.pageIconDefault: DrawableResource by lazy { drawable("pageIconDefault") }
