/*
 * Holds one scale reading: the measured quantity as a BigDecimal and whether the scale reported it
 * as stable.
 */
package com.branotro.nrskmp.core.models.dataClasses

import com.branotro.nrskmp.encoding.DecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class ScaleWeight(
    val isStable: Boolean,
    @Serializable(with = DecimalSerializer::class)
    val quantity: BigDecimal,
)
