/*
 * Stores one payment as a Room table row that kotlinx.serialization can also encode, with custom
 * serializers for the BigDecimal amount and the kotlin.time Instant.
 */
package com.branotro.nrskmp.core.models.dataClasses

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.encoding.DecimalSerializer
import com.branotro.nrskmp.encoding.InstantSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * With autoGenerate, an id left at its default 0 makes Room assign a new key on insert; the opt-in
 * is needed because this Instant type is experimental.
 */
@Serializable
@Entity
data class PaymentSale @OptIn(ExperimentalTime::class) constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val user: String,
    val type: PaymentMethod,
    @Serializable(with = DecimalSerializer::class)
    val amount: BigDecimal,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant
)
