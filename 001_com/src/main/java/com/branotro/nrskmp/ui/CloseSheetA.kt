package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusProperties as s

/**
 * Holds no state, so one instance serves every button that uses it.
 */
internal object CloseSheetA : (s) -> Unit {
    override fun invoke(properties: s) {
        properties.canFocus = false
    }
}
