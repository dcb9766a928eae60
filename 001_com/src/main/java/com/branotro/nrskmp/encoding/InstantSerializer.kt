/*
 * Serializes an Instant as a Long count of epoch milliseconds and restores it from that count, so
 * it travels as a plain number.
 */
package com.branotro.nrskmp.encoding

import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {

    override val descriptor = PrimitiveSerialDescriptor("instant", PrimitiveKind.LONG)

    override fun serialize(
        encoder: Encoder,
        value: Instant
    )
    {
        // Sub-millisecond precision is dropped; an instant 1.0009 seconds after the epoch is
        // stored as 1000.
        encoder.encodeLong(value.toEpochMilliseconds())
    }

    override fun deserialize(decoder: Decoder) = Instant.fromEpochMilliseconds(
        decoder.decodeLong()
    )

}
