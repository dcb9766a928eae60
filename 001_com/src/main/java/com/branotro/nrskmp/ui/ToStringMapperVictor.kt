package com.branotro.nrskmp.ui

/**
 * Performs no conversion beyond calling toString on the argument.
 */
object ToStringMapperVictor : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
