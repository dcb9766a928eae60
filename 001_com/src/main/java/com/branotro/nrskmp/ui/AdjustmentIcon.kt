/*
 * Chooses the icon and tint for each adjustment button index, matching the indices
 * AdjustmentAction handles, and draws it with no content description.
 */
package com.branotro.nrskmp.ui

import androidx.compose.b.d.aG
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.d.g.v
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ColorPalette

@Composable
internal fun AdjustmentIcon(index: Int) {
    // Index 3, the only other value AdjustmentOptionsContent passes, falls to else and gets the
    // down arrow that pairs with subtracting one.
    val icon = when (index) {
        1 -> androidx.compose.c.a.b.m.a(Icons.Filled)
        2 -> androidx.compose.c.a.b.a.a(Icons.Filled)
        else -> Icons.Filled.KeyboardArrowDown
    }
    val tint = when (index) {
        1 -> ColorPalette.tertiary
        2 -> ColorPalette.onSecondaryContainer
        else -> ColorPalette.tertiary
    }
    Icon(
        icon,
        null,
        v.a(aG.c(Modifier, 28.dp), AdjustmentIconNotFocusable), tint
    )
}
