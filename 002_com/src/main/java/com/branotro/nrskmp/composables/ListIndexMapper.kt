/*
 * Adapts a list and an element mapper into an index-to-result function.
 */
package com.branotro.nrskmp.composables

class ListIndexMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: MutableList<T>
) : (Int) -> R {
    override fun invoke(index: Int): R {
        return mapper(items[index])
    }
}
