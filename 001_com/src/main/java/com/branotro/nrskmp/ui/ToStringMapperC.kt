/*
 * A singleton function that maps any non-null value to its string form.
 */
package com.branotro.nrskmp.ui

object ToStringMapperC : (Any) -> String by { it.toString() }
