/*
 * Function object turning any non-null input into its toString string.
 */
package com.branotro.nrskmp.ui

object ToStringMapperOscar : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
