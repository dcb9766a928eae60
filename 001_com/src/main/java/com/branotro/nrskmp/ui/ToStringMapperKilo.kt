/*
 * Maps any non-null value to its own toString result, unchanged.
 */
package com.branotro.nrskmp.ui

object ToStringMapperKilo : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
