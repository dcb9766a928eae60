/*
 * Decodes bytes as GREEK_CHARSET text, drops nine characters, and splits the rest on slashes.
 */
package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.encoding.GREEK_CHARSET

internal object OpeningFieldsMapper : Function1<ByteArray, List<String>> {
    override fun invoke(bytes: ByteArray): List<String> {
        val decoded = String(bytes, GREEK_CHARSET)
        val body = decoded.drop(9)
        // For example, "123456789a/b" yields ["a", "b"].
        return body.split("/")
    }
}
