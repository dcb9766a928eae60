package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.encoding.GREEK_CHARSET

object GroupResponseMapper : (ByteArray) -> String {
    // Skips the 9-byte header and returns the fifth '/'-separated field.
    override fun invoke(bytes: ByteArray): String {
        // Throws IndexOutOfBoundsException when fewer than five fields follow the header.
        return bytes.toString(GREEK_CHARSET).drop(9).split("/")[4].trim()
    }
}
