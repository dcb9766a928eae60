package com.branotro.nrskmp.ui

import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.Report
import com.branotro.nrskmp.core.pricing.ShellViewModel

/**
 * Applies the captured issue model to whichever drawer manager it receives.
 */
private class IssueReportLambda(private val model: Report) : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        drawer.issueReport(model)
    }
}

/** Prints report [item] on the cash register and closes the reports sub-menu. */
internal fun printReport(item: Report, viewModel: ShellViewModel, checked: Boolean) {
    viewModel.launchIo(IssueReportLambda(item))
    viewModel.reportsMenuExpanded = false
}
