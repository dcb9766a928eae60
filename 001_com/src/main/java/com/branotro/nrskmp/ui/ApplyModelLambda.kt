package com.branotro.nrskmp.ui

import com.branotro.nrskmp.cashdrawer.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.IssueModel

/**
 * Applies the captured issue model to whichever drawer manager it receives.
 */
private class ApplyModelLambda(private val model: IssueModel) : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(mgr: CashDrawerManager) {
        mgr.applyModel(model)
    }
}
