/*
 * Turns its argument into a string via toString, adding no prefix, suffix or padding.
 */
package com.branotro.nrskmp.ui

object ToStringMapperPapa : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
