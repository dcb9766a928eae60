package com.branotro.nrskmp.ui

import androidx.compose.ui.text.input.TextFieldValue

import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.drawer.CashDrawerManager

internal class SubmitDepartmentReportLambda(private val settings: AccountViewModel) :
    suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        // Submits only when both fields hold numbers, then clears them.
        (settings.departmentReportFrom.text.toIntOrNull()?.let {
            // A blank, non-integer or out-of-Int-range entry, e.g. "12a", skips submitting.
            settings.departmentReportTo.text.toIntOrNull()?.let { second ->
                drawer.submitDepartmentReport(it, second)
                // Fields clear only after submitDepartmentReport returns; a throw keeps them.
                settings.departmentReportFrom = (TextFieldValue())
                settings.departmentReportTo = (TextFieldValue())
            }
        })
    }
}
