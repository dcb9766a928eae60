/*
 * Passes each byte array through unchanged, returning the same reference.
 */
package com.branotro.nrskmp.core.pricing

internal object ByteIdentityMapper : Function1<ByteArray, ByteArray> {
    override fun invoke(bytes: ByteArray): ByteArray = bytes
}
