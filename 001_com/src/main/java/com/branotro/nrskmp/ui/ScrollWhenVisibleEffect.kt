package com.branotro.nrskmp.ui

import androidx.compose.d.g.A
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.d.g.a

@Composable
private fun ScrollWhenVisibleEffect(scrollState: A, visibleState: MutableState<Boolean>) {
    // Keyed on the visibility value, so the effect restarts whenever that value changes.
    LaunchedEffect(visibleState.value) {
        if (isSearchVisible(visibleState)) {
            scrollState.a()
        }
    }
}

/** Whether the search field is shown. */
private fun isSearchVisible(visibleState: MutableState<Boolean>): Boolean = visibleState.value
