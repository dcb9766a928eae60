package com.branotro.nrskmp.ui

import androidx.compose.ui.text.input.TextFieldValue

import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.drawer.CashDrawerManager

internal class SubmitTransferLambda(private val transferModel: AccountViewModel) :
    suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        // Submits only when both fields hold numbers, then clears them.
        (transferModel.departmentReportFrom.text.toIntOrNull()?.let {
            // A blank, non-integer or out-of-Int-range entry, e.g. "12a", skips submitting.
            transferModel.departmentReportTo.text.toIntOrNull()?.let { second ->
                drawer.submitTransfer(it, second)
                // Fields clear only after submitTransfer returns; a throw keeps them.
                transferModel.departmentReportFrom = (TextFieldValue())
                transferModel.departmentReportTo = (TextFieldValue())
            }
        })
    }
}
