/*
 * Converts an Any argument to String by invoking its toString method.
 */
package com.branotro.nrskmp.ui

object ToStringMapperXray : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
