/*
 * Wraps a back stack as a no-argument function; each invocation calls navigateBack on that same
 * stack.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.navigation.DestinationBackStack

/**
 * Function reference to [DestinationBackStack.navigateBack].
 */
internal class NavigateBackReference(private val backStack: DestinationBackStack) : () -> Unit {
    override fun invoke() {
        backStack.navigateBack()
    }
}
