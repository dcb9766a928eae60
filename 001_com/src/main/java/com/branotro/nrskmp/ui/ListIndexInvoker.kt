/*
 * Turns a per-element function into an index-keyed one, where index i applies mapper to items[i].
 */
package com.branotro.nrskmp.ui

class ListIndexInvoker(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    /**
     * An index outside items throws before mapper is called.
     */
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
