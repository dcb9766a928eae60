package com.branotro.nrskmp.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Every property has a default, so SmallScreenField() is valid; label, value and composable then
 * stay null.
 */
data class SmallScreenField(
    val label: String? = null,
    val value: String? = null,
    val labelColor: Color = Color.Unspecified,
    val valueColor: Color = Color.Unspecified,
    val title: String = "",
    val titleColor: Color = Color.Unspecified,
    val textAlignLabel: TextAlign = TextAlign.End,
    val textAlignValue: TextAlign = TextAlign.Start,
    val composable: (@Composable RowScope.() -> Unit)? = null
)
