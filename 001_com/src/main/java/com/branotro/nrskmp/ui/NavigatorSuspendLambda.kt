/*
 * Suspending function that ignores its CoroutineScope argument and only calls initialize on the
 * captured back stack.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.navigation.DestinationBackStack
import kotlinx.coroutines.CoroutineScope

internal class NavigatorSuspendLambda(private val navigator: DestinationBackStack) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.initialize()
    }
}
