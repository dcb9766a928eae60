/*
 * Suspending function that returns its argument unchanged without suspending.
 */
package com.branotro.nrskmp.core.pricing

suspend fun loadingFlowCollector(value: Boolean): Boolean {
    return value
}
