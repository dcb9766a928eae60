/*
 * Each call of this callback runs navigateBack on its stored back stack.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.navigation.DestinationBackStack

private class NavigateBackRefB(private val backStack: DestinationBackStack) : () -> Unit {
    override fun invoke() { backStack.navigateBack() }
}
