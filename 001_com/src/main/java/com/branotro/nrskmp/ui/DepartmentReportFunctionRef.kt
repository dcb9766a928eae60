/*
 * Wraps an AccountViewModel as a no-argument function; each call runs its departmentReport.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.pricing.AccountViewModel

/** Bound reference to [AccountViewModel.transfer]. */
internal class DepartmentReportFunctionRef(private val accountViewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        accountViewModel.departmentReport()
    }
}
