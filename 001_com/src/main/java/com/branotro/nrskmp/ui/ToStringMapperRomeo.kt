package com.branotro.nrskmp.ui

/**
 * Returns p1.toString() as is, with no trimming or padding.
 */
object ToStringMapperRomeo : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
