/*
 * Casts the argument to Number, maps the item at its Int value.
 */
package com.branotro.nrskmp.composables

class NumberIndexMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: MutableList<T>
) : (Any) -> Any? {
    override fun invoke(index: Any): R {
        return mapper(items[(index as Number).toInt()])
    }
}
