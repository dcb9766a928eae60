/*
 * Describes each section of the top bar's menu: how many items it holds, plus an optional icon,
 * title, subtitle and subtitle icon.
 */
package com.branotro.nrskmp.core.models.enumClasses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.Res
import app.resources.actions
import app.resources.currentUser
import app.resources.settings
import org.jetbrains.compose.resources.StringResource

/** A section of the top bar's menu, in menu order; itemCount is its number of items. */
enum class TopBarMenuSection(
    val itemCount: Int,
    val icon: ImageVector?,
    val titleRes: StringResource?,
    val subtitleRes: StringResource? = null,
    val subtitleIcon: ImageVector? = null,
) {
    UserLogout(1, Icons.Default.Person, Res.string.currentUser),
    /**
     * Actions takes its count from TopBarAction.entries, which is four for now and follows that
     * enum when it changes.
     */
    Actions(TopBarAction.entries.size, null, Res.string.actions),
    /**
     * Settings has no title or icon of its own; its label and icon fill the subtitle slots
     * instead.
     */
    Settings(1, null, null, Res.string.settings, Icons.Default.Settings),
}
