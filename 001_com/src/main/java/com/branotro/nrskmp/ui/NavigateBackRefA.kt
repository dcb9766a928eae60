/*
 * A no-argument callback that calls navigateBack on the back stack given at construction.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.navigation.DestinationBackStack

private class NavigateBackRefA(private val backStack: DestinationBackStack) : () -> Unit {
    override fun invoke() { backStack.navigateBack() }
}
