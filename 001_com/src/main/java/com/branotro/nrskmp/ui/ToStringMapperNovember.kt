package com.branotro.nrskmp.ui

/**
 * No formatting is added; the result is exactly p1.toString().
 */
object ToStringMapperNovember : (Any) -> String {
    override fun invoke(p1: Any): String = p1.toString()
}
