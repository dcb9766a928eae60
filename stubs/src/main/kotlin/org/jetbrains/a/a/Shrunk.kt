// Shrunk names of Compose Multiplatform resources (org.jetbrains.compose.resources) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use.
package org.jetbrains.a.a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** StringResourcesKt. */
object C {
    /** stringResource(resource); the composer and its changed bits are the caller's. */
    @Composable
    fun a(resource: StringResource, composer: Composer, changed: Int): String = stringResource(resource)

}

/** ImageResourcesKt. */
object i {
    /** painterResource(resource); the composer and its changed bits are the caller's. */
    @Composable
    fun b(resource: DrawableResource, composer: Composer, changed: Int): Painter = painterResource(resource)

}
