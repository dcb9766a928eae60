/*
 * Invoking this object returns the toString of the value passed in.
 */
package com.branotro.nrskmp.ui

object ToStringMapperD : (Any) -> String by { it.toString() }
