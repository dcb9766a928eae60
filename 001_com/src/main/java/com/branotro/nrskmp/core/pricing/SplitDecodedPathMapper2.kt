package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.encoding.GREEK_CHARSET

internal object SplitDecodedPathMapper2 : Function1<ByteArray, List<String>> {
    override fun invoke(p1: ByteArray): List<String> {
        val decoded = String(p1, GREEK_CHARSET)
        // Decoded "123456789a/b" gives ["a", "b"]; "/" at either end adds empty entries.
        val body = decoded.drop(9)
        return body.split("/")
    }
}
