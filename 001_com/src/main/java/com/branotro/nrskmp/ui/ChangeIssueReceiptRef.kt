package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.pricing.SaleViewModel

/**
 * Callback switching whether a receipt is issued, on the view model fixed at construction.
 */
private class ChangeIssueReceiptRef(private val receiver: SaleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.printReceipt = !receiver.printReceipt
    }
}
