package com.branotro.nrskmp.ui

import androidx.compose.ui.text.input.TextFieldValue

import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.drawer.CashDrawerManager

internal class SubmitPaymentLambda(private val transferModel: AccountViewModel) :
    suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        // Submits only when both fields hold numbers, then clears them.
        (transferModel.itemReportFrom.text.toIntOrNull()?.let {
            // The itemReportFrom value is the first argument. A blank or non-integer entry skips submitting.
            transferModel.itemReportTo.text.toIntOrNull()?.let { second ->
                drawer.submitPayment(it, second)
                // Clearing runs only after submitPayment returns, so a throw keeps both entries.
                transferModel.itemReportFrom = (
                    TextFieldValue()
                )
                transferModel.itemReportTo = (
                    TextFieldValue()
                )
            }
        })
    }
}
