/*
 * Passes the value's toString output through with no further formatting.
 */
package com.branotro.nrskmp.ui

object ToStringMapperSierra : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
