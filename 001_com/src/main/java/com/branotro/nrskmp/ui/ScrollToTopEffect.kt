package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusRequester

/**
 * Unlike requestFocusWhenVisible, this calls requestFocus() with no condition.
 */
internal suspend fun FocusRequester.requestFocusOnLaunch() {
    requestFocus()
}
