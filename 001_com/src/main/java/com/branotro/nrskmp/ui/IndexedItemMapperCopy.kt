/*
 * Adapts a list and a mapping function into an index-to-result function that transforms the item
 * at that index.
 */
package com.branotro.nrskmp.ui

internal class IndexedItemMapperCopy<T, R>(
    private val transform: (T) -> R,
    private val items: List<T>,
) : Function1<Int, R> {
    override fun invoke(index: Int): R = transform(items[index])
}
