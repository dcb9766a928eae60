/*
 * Click handler that guards a payment-type choice with a caller-owned boolean state, so repeated
 * taps do not start payment twice.
 */
package com.branotro.nrskmp.ui

import androidx.compose.runtime.MutableState
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack

// Runs the payment action only on the first click.
internal class OnceClickAction(
    private val screen: SaleViewModel,
    private val item: Account,
    private val navigator: DestinationBackStack,
    private val clicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is set only after onPaymentType returns; if it throws, the flag stays false and
        // a later click can retry.
        if (!clicked.value) {
            screen.onPaymentType(item, navigator)
            clicked.value = true
        }
    }

}
