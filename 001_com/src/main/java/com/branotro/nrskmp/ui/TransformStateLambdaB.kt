/*
 * A coroutine block that copies the source state into the target state after the suspending
 * transform.
 */
package com.branotro.nrskmp.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class TransformStateLambdaB(
    private val transform: suspend (String) -> String,
    private val source: MutableState<String>,
    private val target: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Source is read before transform suspends, so later edits are missed.
        target.value = transform(source.value)
    }
}
