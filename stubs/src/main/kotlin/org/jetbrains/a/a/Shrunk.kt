// Shrunk names of Compose Multiplatform resources (org.jetbrains.compose.resources) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use.
package org.jetbrains.a.a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.Font as resourceFont

/** StringResource. */
typealias B = StringResource

/** FontResource. */
typealias f = FontResource

/** PluralStringResource. */
typealias m = PluralStringResource

/** ResourceItem. */
typealias v = ResourceItem

/** LanguageQualifier. */
typealias k = LanguageQualifier

/** RegionQualifier. */
typealias p = RegionQualifier

/** FontResources (the desktop Font). */
object g {
    /** Font(resource, weight, style). */
    @Composable
    fun a(resource: FontResource, weight: FontWeight, style: FontStyle): Font = resourceFont(resource, weight, style)
}

/** StringResourcesKt. */
object C {
    /** stringResource(resource). */
    @Composable
    fun a(resource: StringResource): String = stringResource(resource)

    /** stringResource(resource); the composer and its changed bits are the caller's. */
    @Composable
    fun a(resource: StringResource, composer: Composer, changed: Int): String = stringResource(resource)

}

/** ImageResourcesKt. */
object i {
    /** painterResource(resource). */
    @Composable
    fun b(resource: DrawableResource): Painter = painterResource(resource)

    /** painterResource(resource); the composer and its changed bits are the caller's. */
    @Composable
    fun b(resource: DrawableResource, composer: Composer, changed: Int): Painter = painterResource(resource)

    /** painterResource(resource). */
    @Composable
    fun a(resource: DrawableResource): Painter = painterResource(resource)
}

