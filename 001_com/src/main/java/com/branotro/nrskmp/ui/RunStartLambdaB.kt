package com.branotro.nrskmp.ui

import androidx.compose.d.g.A
import androidx.compose.d.g.a
import kotlinx.coroutines.CoroutineScope

/**
 * Runs owner.a() in the caller's coroutine; the scope argument goes unused.
 */
private class RunStartLambdaB(private val owner: A) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.a()
    }
}
