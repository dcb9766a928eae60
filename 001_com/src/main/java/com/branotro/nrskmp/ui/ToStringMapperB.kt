/*
 * Delegates to a lambda, so invoking it returns the argument's toString text.
 */
package com.branotro.nrskmp.ui

object ToStringMapperB : (Any) -> String by { it.toString() }
