/*
 * Holds one serializable record; id and acq are read-only, while the other fields can change after
 * creation.
 */
package com.branotro.nrskmp.core.models.dataClasses

import kotlinx.serialization.Serializable

/**
 * Decoding requires id, description and ipAddress, and any other field left out takes its default
 * below.
 */
@Serializable
data class EFT(
    val id: Int,
    var description: String,
    var ipAddress: String,
    var port: Int? = null,
    var var2: Boolean = false,
    var terminalId: String? = null,
    var middleware: Boolean = false,
    val acq: Int? = null
)
