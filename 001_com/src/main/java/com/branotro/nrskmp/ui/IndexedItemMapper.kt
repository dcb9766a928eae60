/*
 * Turns an index into the transformed item at that index in the list.
 */
package com.branotro.nrskmp.ui

class IndexedItemMapper<T, R>(
    private val transform: (T) -> R,
    private val items: List<T>,
) : Function1<Int, R> {
    override fun invoke(index: Int): R = transform(items[index])
}
