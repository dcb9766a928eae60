package com.branotro.nrskmp.ui

import androidx.compose.d.q.ao
import kotlinx.coroutines.awaitCancellation

/**
 * Return type Nothing lets callers treat code after a() as unreachable.
 */
private object SuspendForeverHelper : ao {
    // Suspends until the calling coroutine is cancelled.
    override suspend fun a(): Nothing = awaitCancellation()
}
