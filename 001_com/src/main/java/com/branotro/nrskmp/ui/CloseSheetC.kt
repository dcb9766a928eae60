package com.branotro.nrskmp.ui

import androidx.compose.d.g.a
import androidx.compose.d.g.s

/**
 * Holds no state, so one instance serves every button that uses it.
 */
internal object CloseSheetC : (s) -> Unit {
    override fun invoke(properties: s) {
        properties.a(false)
    }
}
