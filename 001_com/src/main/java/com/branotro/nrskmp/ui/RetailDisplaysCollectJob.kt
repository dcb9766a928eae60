/*
 * Keeps the view model's cart in step with its cart snapshot flow while the launching coroutine
 * runs; the scope is unused.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.pricing.SaleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RetailDisplaysCollectJob(private val screen: SaleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the newest snapshot is applied: a new one cancels a still-suspended replaceCart
        // call.
        screen.cartSnapshot.collectLatest { screen.replaceCart(it) }
    }

}
