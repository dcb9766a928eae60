package com.branotro.nrskmp.components

import androidx.compose.d.h.d
import androidx.compose.d.i.l

// Offsets for data points (position and color)
internal data class PointOffsets(
    val name: String?,
    val offset: d,
    val color: l
)
