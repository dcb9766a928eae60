/*
 * A suspending callback that passes the text fixed at construction to the drawer manager's submit.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.drawer.CashDrawerManager

private class SubmitTextLambda(private val text: String) : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        drawer.submit(text)
    }
}
