/*
 * Decodes bytes as GREEK_CHARSET text, skips nine characters, and splits the remainder on slashes.
 */
package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.encoding.GREEK_CHARSET

internal object ClosingFieldsMapper : Function1<ByteArray, List<String>> {
    override fun invoke(bytes: ByteArray): List<String> {
        val decoded = String(bytes, GREEK_CHARSET)
        val body = decoded.drop(9)
        // Input of nine or fewer characters yields a single empty field.
        return body.split("/")
    }
}
