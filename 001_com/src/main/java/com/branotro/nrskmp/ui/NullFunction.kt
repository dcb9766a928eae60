package com.branotro.nrskmp.ui

/** Ignores its argument and always yields null. */
object NullFunction : (Any?) -> Any? {
    /**
     * The argument is never read, so null or any value works.
     */
    override fun invoke(value: Any?): Any? = null
}
