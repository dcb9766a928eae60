package com.branotro.nrskmp.ui

/**
 * No formatting is added; the result is exactly value.toString().
 */
object ToStringMapperNovember : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
