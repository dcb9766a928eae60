package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.encoding.GREEK_CHARSET

internal object SplitDecodedPathMapper : Function1<ByteArray, List<String>> {
    override fun invoke(p1: ByteArray): List<String> {
        val decoded = String(p1, GREEK_CHARSET)
        // Drops nine decoded characters, not bytes; shorter input yields one empty string.
        val body = decoded.drop(9)
        return body.split("/")
    }
}
