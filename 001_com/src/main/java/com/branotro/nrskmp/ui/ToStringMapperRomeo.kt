package com.branotro.nrskmp.ui

/**
 * Returns value.toString() as is, with no trimming or padding.
 */
object ToStringMapperRomeo : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
