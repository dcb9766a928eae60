/*
 * Feeds each discount value from the view model's flow back into the view model while the
 * launching coroutine runs.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.pricing.SaleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DiscountsCollectJob(private val screen: SaleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer value cancels the previous block if it is still suspended; this call returns
        // only when the flow completes.
        screen.discountState.collectLatest { screen.applyDiscount(it) }

    }

}
