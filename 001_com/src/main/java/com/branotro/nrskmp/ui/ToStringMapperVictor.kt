/*
 * Stateless object, so one shared instance maps every value via toString.
 */
package com.branotro.nrskmp.ui

object ToStringMapperVictor : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
