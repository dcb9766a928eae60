package com.branotro.nrskmp.ui

/**
 * Non-null input is required by the declared Any parameter.
 */
object ToStringMapperYankee : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
