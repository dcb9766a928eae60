package com.branotro.nrskmp.calc

/** Start-up hook of the navigation back stack; it holds nothing to restore. */
class NavigationProvider {
    suspend fun initialize() {}
}
