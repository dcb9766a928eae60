package com.branotro.nrskmp.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * The scope parameter is unused; the work is owner.requestFocus() alone.
 */
internal class RequestFocusOnStart(private val owner: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.requestFocus()
    }
}
