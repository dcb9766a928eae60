/*
 * Suspending job that drives the view model's pager state; the scope it receives is unused.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.pricing.SaleViewModel
import kotlinx.coroutines.CoroutineScope

// Animates the pager to page 1 when launched.
internal class AnimationRunJob(private val screen: SaleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Page indices are zero-based, so this targets the second page.
        screen.pagerState.animateScrollToPage(1)
    }

}
