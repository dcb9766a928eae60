package com.branotro.nrskmp.ui

import androidx.compose.d.g.A
import androidx.compose.runtime.MutableState
import androidx.compose.d.g.a

/**
 * Does nothing unless searchActiveState is true, and then calls a() once.
 */
internal suspend fun A.scrollToTopWhenVisible(searchActiveState: MutableState<Boolean>) {
    if (searchActiveState.value) a()
}
