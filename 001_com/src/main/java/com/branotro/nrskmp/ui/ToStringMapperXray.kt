package com.branotro.nrskmp.ui

/**
 * Result is the unmodified string from the argument's toString.
 */
object ToStringMapperXray : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
