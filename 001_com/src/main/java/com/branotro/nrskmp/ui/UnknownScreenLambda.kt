/*
 * Every call throws IllegalStateException with the argument in its message, so no call returns.
 */
package com.branotro.nrskmp.ui

object UnknownScreenLambda : (Any) -> Unit {
    override fun invoke(p1: Any): Nothing = error("Unknown screen $p1")
}
