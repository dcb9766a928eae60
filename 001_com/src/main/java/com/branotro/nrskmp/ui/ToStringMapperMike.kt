package com.branotro.nrskmp.ui

/**
 * Accepts only non-null values; nullable callers must handle null first.
 */
object ToStringMapperMike : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
