/*
 * Another (Any) -> String singleton returning the argument's toString result.
 */
package com.branotro.nrskmp.ui

object ToStringMapperZulu : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
