/*
 * A function object that maps any non-null value to its toString result, through delegation.
 */
package com.branotro.nrskmp.ui

object ToStringMapperA : (Any) -> String by { it.toString() }
