/*
 * Serializes BigDecimal as its decimal string and parses it back, so no digits or scale are lost
 * to floating point.
 */
package com.branotro.nrskmp.encoding

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DecimalSerializer : KSerializer<BigDecimal> {

    override val descriptor = PrimitiveSerialDescriptor("decimal", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigDecimal)
    {
        encoder.encodeString(value.toString())
    }

    /**
     * A string that is not a valid decimal makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): BigDecimal = BigDecimal(decoder.decodeString())

}
