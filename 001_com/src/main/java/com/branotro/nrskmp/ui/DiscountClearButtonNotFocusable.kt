/*
 * Stateless function object that calls a(false) on the FocusProperties it receives, for the
 * discount clear button.
 */
package com.branotro.nrskmp.ui

import androidx.compose.d.g.a
import androidx.compose.ui.focus.FocusProperties

internal object DiscountClearButtonNotFocusable : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.a(false)
    }
}
