package com.branotro.nrskmp.ui

/**
 * Ignores its argument, and every call returns null.
 */
private object NullResultFunction : (Any?) -> Any? { override fun invoke(value: Any?): Any? = null }
