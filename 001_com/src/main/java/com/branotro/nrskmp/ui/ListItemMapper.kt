package com.branotro.nrskmp.ui

/** Maps an index to the mapped item at that position of the list. */
class ListItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * Non-Number indexes throw ClassCastException; fractions truncate, so 2.7 reads item 2.
     */
    override fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}
