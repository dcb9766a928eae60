/*
 * Converts a non-null value to text through its toString override alone.
 */
package com.branotro.nrskmp.ui

object ToStringMapperLima : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
