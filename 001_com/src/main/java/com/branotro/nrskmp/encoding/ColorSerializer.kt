/*
 * Serializes a Compose Color as one packed ARGB int and rebuilds it from that int.
 */
package com.branotro.nrskmp.encoding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {

    override val descriptor = PrimitiveSerialDescriptor("color", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Color)
    {
        // Channels are packed at 8 bits each, so fractional channel values round to steps of 1/255
        // and a round trip may not return an identical Color.
        encoder.encodeInt(value.toArgb())
    }

    override fun deserialize(decoder: Decoder): Color
    {
        return Color(decoder.decodeInt())
    }

}
