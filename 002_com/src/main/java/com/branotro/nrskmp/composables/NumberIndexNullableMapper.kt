/*
 * Number-cast index picks an item, which the mapper may turn into null.
 */
package com.branotro.nrskmp.composables

class NumberIndexNullableMapper<T, R>(
    private val mapper: (T) -> R?,
    private val items: MutableList<T>
) : (Any) -> R? {
    override fun invoke(index: Any): R? {
        return mapper(items[(index as Number).toInt()])
    }
}
