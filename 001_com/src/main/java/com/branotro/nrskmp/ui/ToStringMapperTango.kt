/*
 * Usable wherever an (Any) -> String is expected; delegates to toString.
 */
package com.branotro.nrskmp.ui

object ToStringMapperTango : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
