// Stand-in for the network clock of Kronos Multiplatform (io.github.softartdev:kronos), which the registry does
// not serve: the members core/time/TimeStateProvider calls, handed on to the NTP client kronos-java. The time
// server is the setting -DnrsNtpHost (default 127.0.0.1, e.g. served by chrony).
package com.softartdev.kronos

import com.lyft.kronos.ClockFactory
import com.lyft.kronos.SyncResponseCache
import kotlin.time.Clock

interface NetworkClock {
    /** The NTP time in epoch milliseconds, or null while no time server has answered. */
    fun getCurrentNtpTimeMs(): Long?
}

private object DeviceClock : com.lyft.kronos.Clock {
    override fun getCurrentTimeMs() = System.currentTimeMillis()
    override fun getElapsedTimeMs() = System.nanoTime() / 1_000_000
}

private object MemoryCache : SyncResponseCache {
    override var currentTime = 0L
    override var elapsedTime = 0L
    override var currentOffset = 0L
    override fun clear() {
        currentTime = 0L
        elapsedTime = 0L
        currentOffset = 0L
    }
}

private object KronosNetworkClock : NetworkClock {
    val kronos = ClockFactory.createKronosClock(
        DeviceClock, MemoryCache, null, listOf(System.getProperty("nrsNtpHost") ?: "127.0.0.1"), 1_000L,
    )

    override fun getCurrentNtpTimeMs() = kronos.getCurrentNtpTimeMs()
}

val Clock.Companion.Network: NetworkClock get() = KronosNetworkClock

/** Asks the time server once, waiting for its answer; true when it answered. */
fun NetworkClock.blockingSync(): Boolean = KronosNetworkClock.kronos.sync()
