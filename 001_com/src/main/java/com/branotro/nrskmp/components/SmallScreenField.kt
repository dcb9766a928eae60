package com.branotro.nrskmp.components

import androidx.compose.b.d.aD
import androidx.compose.d.i.k
import androidx.compose.d.i.l
import androidx.compose.d.x.f.f
import androidx.compose.d.x.f.g
import androidx.compose.d.x.f.h
import androidx.compose.runtime.Composable

/**
 * Every property has a default, so SmallScreenField() is valid; label, value and composable then
 * stay null.
 */
data class SmallScreenField(
    val label: String? = null,
    val value: String? = null,
    val labelColor: l = l.k(),
    val valueColor: l = l.k(),
    val title: String = "",
    val titleColor: l = l.k(),
    val textAlignLabel: h = h.g(),
    val textAlignValue: h = h.f(),
    val composable: (@Composable aD.() -> Unit)? = null
)
