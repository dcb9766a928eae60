package com.branotro.nrskmp.ui

/**
 * Returns null for every input, so one shared INSTANCE serves all callers.
 */
class NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultFunction()
    }
}
