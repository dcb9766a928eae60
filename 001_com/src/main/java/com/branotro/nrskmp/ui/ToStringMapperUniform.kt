/*
 * Text comes from the argument's toString; the non-null Any parameter admits no null.
 */
package com.branotro.nrskmp.ui

object ToStringMapperUniform : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
