package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState

/**
 * Does nothing unless searchActiveState is true, and then calls requestFocus() once.
 */
internal suspend fun FocusRequester.requestFocusWhenVisible(searchActiveState: MutableState<Boolean>) {
    if (searchActiveState.value) requestFocus()
}
