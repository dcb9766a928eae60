package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.focus.focusProperties
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ColorPalette

@Composable
internal fun AdjustmentIcon(index: Int) {
    // Index 1 removes the whole amount, 2 adds one, and anything else removes one, matching
    // AdjustmentAction.
    val painterResource = when (index) {
        1 -> Icons.Filled.Delete
        2 -> Icons.Filled.Add
        else -> Icons.Filled.KeyboardArrowDown
    }
    // Only the add button (index 2) has its own tint.
    val colorPalette = when (index) {
        1 -> ColorPalette.tertiary
        2 -> ColorPalette.onSecondaryContainer
        else -> ColorPalette.tertiary
    }
    Icon(
        painterResource,
        null,
        Modifier.size(28.dp).focusProperties(CloseSheetD), colorPalette
    )
}
