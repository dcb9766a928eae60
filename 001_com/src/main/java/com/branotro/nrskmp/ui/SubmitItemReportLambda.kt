package com.branotro.nrskmp.ui

import androidx.compose.ui.text.input.TextFieldValue

import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.drawer.CashDrawerManager

internal class SubmitItemReportLambda(private val settings: AccountViewModel) :
    suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        // Submits only when both fields hold numbers, then clears them.
        (settings.itemReportFrom.text.toIntOrNull()?.let {
            // The itemReportFrom value is the first argument. A blank or non-integer entry skips submitting.
            settings.itemReportTo.text.toIntOrNull()?.let { second ->
                drawer.submitItemReport(it, second)
                // Clearing runs only after submitItemReport returns, so a throw keeps both entries.
                settings.itemReportFrom = (
                    TextFieldValue()
                )
                settings.itemReportTo = (
                    TextFieldValue()
                )
            }
        })
    }
}
