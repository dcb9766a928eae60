package com.branotro.nrskmp.ui

/**
 * Non-null Any parameter means null never reaches this call.
 */
object ToStringMapperOscar : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
