package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.pricing.AccountViewModel2

/**
 * Callback running changeIssueReceipt on the view model fixed at construction.
 */
private class ChangeIssueReceiptRef(private val receiver: AccountViewModel2) : () -> Unit {
    override fun invoke() {
        receiver.changeIssueReceipt()
    }
}
