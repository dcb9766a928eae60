/*
 * A function object that ignores its argument and returns null.
 */
package com.branotro.nrskmp.ui

internal object NullSelector : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?) = null
}
