/*
 * Holds the display settings of one small-screen field: optional label and value text, a title,
 * their colors and alignments, and an optional composable that runs in a row scope.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.d.i.k
import androidx.compose.ui.graphics.Color
import androidx.compose.d.x.f.f
import androidx.compose.d.x.f.g
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable

/**
 * Every property has a default, so callers set only what they need; label, value and composable
 * stay null unless given.
 */
data class SmallScreenField(
    val label: String? = null,
    val value: String? = null,
    val labelColor: Color = Color.k(),
    val valueColor: Color = Color.k(),
    val title: String = "",
    val titleColor: Color = Color.k(),
    val textAlignLabel: TextAlign = TextAlign.g(),
    val textAlignValue: TextAlign = TextAlign.f(),
    val composable: (@Composable RowScope.() -> Unit)? = null
)
