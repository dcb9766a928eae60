package com.branotro.nrskmp.ui

/** Maps an index to the mapped item at that position of the list. */
class ListItemMapperCopy(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * A non-Number index throws ClassCastException; 1.9 truncates and reads item 1.
     */
    override fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}
