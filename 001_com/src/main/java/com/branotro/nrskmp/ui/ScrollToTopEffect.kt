package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusRequester

/**
 * Unlike scrollToTopWhenVisible, this calls requestFocus() with no condition.
 */
internal suspend fun FocusRequester.scrollToTopEffect() {
    requestFocus()
}
