package com.branotro.nrskmp.ui

/**
 * Ignores its argument, and every call returns null, so one shared INSTANCE serves all callers.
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
