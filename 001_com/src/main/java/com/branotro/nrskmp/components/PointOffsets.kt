package com.branotro.nrskmp.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

// Offsets for data points (position and color)
internal data class PointOffsets(
    val name: String?,
    val offset: Offset,
    val color: Color
)
