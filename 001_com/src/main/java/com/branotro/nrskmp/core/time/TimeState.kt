package com.branotro.nrskmp.core.time

import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Time state snapshot.
 */
data class TimeState(
    val localEpoch: Instant = Clock.System.now(),
    val synchronizedEpoch: Instant? = null,
    val synchronizationEnabled: Boolean = false,
)
