/*
 * Shared function object ignoring its argument and always returning null.
 */
package com.branotro.nrskmp.composables

class NullFunction : (Any) -> Any? {
    override fun invoke(index: Any): Any? {
        return null
    }

    companion object {
        val instance = NullFunction()
    }
}
