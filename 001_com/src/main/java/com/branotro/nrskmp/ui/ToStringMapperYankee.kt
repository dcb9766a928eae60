/*
 * Plain toString conversion, exposed as a reusable function-typed singleton.
 */
package com.branotro.nrskmp.ui

object ToStringMapperYankee : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
