package com.branotro.nrskmp.components

import androidx.compose.d.i.g
import androidx.compose.d.i.l
import androidx.compose.ui.graphics.Path

// Data class to hold path data
internal data class PathsData(
    val fillPath: Path,
    val linePath: Path,
    val pointColor: l,
    val gradient: g
)
