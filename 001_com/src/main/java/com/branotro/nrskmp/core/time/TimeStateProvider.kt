/*
 * Builds a TimeState snapshot from the system clock and the network clock. It remembers whether
 * the network clock has ever reported synchronization, so later calls skip the blocking sync
 * attempt.
 */
package com.branotro.nrskmp.core.time

import com.softartdev.kronos.Network
import com.softartdev.kronos.blockingSync
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Provides current time with a cached synchronization state.
 */
class TimeStateProvider {
    private val clock: Clock = Clock.System
    /**
     * Once true, short-circuiting || stops blockingSync from being called again.
     */
    private var hasSynchronized = false

    fun currentTimeState(): TimeState {
        // Once the synced clock reports synchronization, the flag stays set.
        hasSynchronized = hasSynchronized || Clock.Network.blockingSync()
        // Round-trips the system instant through Europe/Athens local time back to an instant.
        val localEpoch =
            clock.now()
                .toLocalDateTime(TimeZone.of("Europe/Athens"))
                .toInstant(TimeZone.of("Europe/Athens"))
        // Stays null when the network clock has no NTP time.
        val synchronizedEpoch =
            Clock.Network.getCurrentNtpTimeMs()?.let { Instant.fromEpochMilliseconds(it) }

        return TimeState(
            localEpoch = localEpoch,
            synchronizedEpoch = synchronizedEpoch,
            synchronizationEnabled = hasSynchronized,
        )
    }
}
