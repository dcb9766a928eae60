package com.branotro.nrskmp.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

// Data class to hold path data
internal data class PathsData(
    val fillPath: Path,
    val linePath: Path,
    val pointColor: Color,
    val gradient: Brush
)
