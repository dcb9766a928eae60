/*
 * Returns value.toString() directly, so the output format comes from the value's class.
 */
package com.branotro.nrskmp.ui

object ToStringMapperMike : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
