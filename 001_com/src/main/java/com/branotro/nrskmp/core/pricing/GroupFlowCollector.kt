/*
 * Suspending function that returns its argument unchanged without suspending.
 */
package com.branotro.nrskmp.core.pricing

suspend fun groupFlowCollector(value: Boolean): Boolean {
    return value
}
