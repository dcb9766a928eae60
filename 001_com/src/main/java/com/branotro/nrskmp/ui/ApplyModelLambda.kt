package com.branotro.nrskmp.ui

import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.Report
import com.branotro.nrskmp.core.pricing.AccountViewModel2

/**
 * Applies the captured issue model to whichever drawer manager it receives.
 */
private class ApplyModelLambda(private val model: Report) : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        drawer.applyModel(model)
    }
}

/** Prints report [item] on the cash register and closes the reports sub-menu. */
internal fun printReport(item: Report, viewModel: AccountViewModel2, checked: Boolean) {
    viewModel.launchIo(ApplyModelLambda(item))
    viewModel.reportsMenuExpanded = false
}
