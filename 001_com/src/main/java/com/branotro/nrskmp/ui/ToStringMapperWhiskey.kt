/*
 * Yields the string that the value's class defines through toString.
 */
package com.branotro.nrskmp.ui

object ToStringMapperWhiskey : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
