package com.branotro.nrskmp.ui

import androidx.compose.b.d.aG
import androidx.compose.c.a.a_2
import androidx.compose.c.a.b.G
import androidx.compose.d.g.v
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
        1 -> androidx.compose.c.a.b.m.a(a_2.b.a)
        2 -> androidx.compose.c.a.b.a.a(a_2.b.a)
        else -> G.a(a_2.b.a)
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
        v.a(aG.c(Modifier, 28.dp), CloseSheetD), colorPalette
    )
}
