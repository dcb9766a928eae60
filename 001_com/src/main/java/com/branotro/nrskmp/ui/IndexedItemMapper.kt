package com.branotro.nrskmp.ui

private class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    /**
     * i must be a Number and within bounds. toInt truncates, so 2.9 reads index 2.
     */
    override fun invoke(i: Any?): Any? {
        return mapper(items[(i as Number).toInt()])
    }
}
