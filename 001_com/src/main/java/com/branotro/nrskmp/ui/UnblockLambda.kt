package com.branotro.nrskmp.ui

import com.branotro.nrskmp.drawer.CashDrawerManager

/**
 * Only calls unblock on the drawer manager it receives.
 */
private class UnblockLambda : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        drawer.unblock()
    }
}
