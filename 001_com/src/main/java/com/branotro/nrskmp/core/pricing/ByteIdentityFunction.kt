/*
 * Function object returning the given byte array itself, never a copy.
 */
package com.branotro.nrskmp.core.pricing

object ByteIdentityFunction : (ByteArray) -> ByteArray {
    override fun invoke(bytes: ByteArray): ByteArray = bytes
}
