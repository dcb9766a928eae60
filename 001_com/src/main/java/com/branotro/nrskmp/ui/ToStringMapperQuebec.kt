/*
 * Singleton mapper whose result equals calling toString on the input.
 */
package com.branotro.nrskmp.ui

object ToStringMapperQuebec : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
