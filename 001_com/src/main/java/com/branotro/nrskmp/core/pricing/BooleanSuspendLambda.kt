package com.branotro.nrskmp.core.pricing

/**
 * Suspending identity over a boolean: returns its argument unchanged.
 */
internal class BooleanSuspendLambda : suspend (Boolean) -> Boolean {
    /**
     * Holds no state, so any single instance can be shared freely.
     */
    override suspend fun invoke(value: Boolean): Boolean = value
}
