package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Runs owner.requestFocus() in the caller's coroutine; the scope argument goes unused.
 */
private class RequestFocusInCaller(private val owner: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.requestFocus()
    }
}
