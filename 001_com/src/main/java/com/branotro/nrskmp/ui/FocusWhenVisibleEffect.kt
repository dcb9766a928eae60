/*
 * Requests focus for a field each time a boolean visibility state becomes true.
 */
package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
private fun FocusWhenVisibleEffect(focusRequester: FocusRequester, visibleState: MutableState<Boolean>) {
    // Keyed on the value, so the effect reruns on every change; a false value does nothing.
    LaunchedEffect(visibleState.value) {
        if (isSearchVisible(visibleState)) {
            focusRequester.requestFocus()
        }
    }
}

/** Whether the search field is shown. */
private fun isSearchVisible(visibleState: MutableState<Boolean>): Boolean = visibleState.value
