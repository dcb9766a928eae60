/*
 * A coroutine block that passes the source state's value through the suspending transform and
 * stores the result in the target state.
 */
package com.branotro.nrskmp.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class TransformStateLambdaA(
    private val transform: suspend (String) -> String,
    private val source: MutableState<String>,
    private val target: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If transform throws, target stays unchanged.
        target.value = transform(source.value)
    }
}
