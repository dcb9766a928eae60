/*
 * Runs one pass of periodic licence upkeep under the manager's mutex, so overlapping calls run one
 * at a time. The clock state and last version-check time live in shared Ref boxes, so the caller
 * and this class see the same values across passes. Each pass throttles three steps against the
 * synchronized clock time: a version check, a licence verification, and the expiry and days-left
 * recalculation. Demo licences skip verification and only record the session's current instant.
 */
package com.branotro.nrskmp.core.database

import com.branotro.nrskmp.core.models.dataClasses.LicenceData
import com.branotro.nrskmp.core.time.TimeState
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal class LicenceRefresher(
    private val outer: LicenceManager,
    private val clockRef: Ref.ObjectRef<TimeState>,
    private val lastCheck: Ref.ObjectRef<Instant?>
) {
    suspend operator fun invoke() {
        outer.mutex.withLock {
            // Nothing to do until the clock has been synchronized
            if (clockRef.element.synchronizedEpoch == null) return@withLock

            // Without stored licence data the whole pass ends, including the version check.
            val licenceData = outer.licenceFlow.first() ?: return@withLock

            // Version check runs at most once every 24 hours
            if (lastCheck.element == null ||
                Duration.between(lastCheck.element!!.toJavaInstant(), clockRef.element.synchronizedEpoch!!.toJavaInstant()).toHours() >= 24
            ) {
                val (hasUpdate, lastRefreshInstant) = outer.check()
                outer.isExpiryRegisterVersionWarning.value = hasUpdate
                // The next 24-hour window counts from the instant that check returns, not from the
                // clock time.
                lastCheck.element = lastRefreshInstant
            }

            // Licence verification runs at most once every 6 hours
            val recentlyVerified = outer.lastVerified?.let {
                Duration.between(it.toJavaInstant(), clockRef.element.synchronizedEpoch!!.toJavaInstant()).toHours() < 6
            } ?: false

            if (!recentlyVerified) {
                if (licenceData.version == "Demo") {
                    outer.setLastVerified(outer.session.currentInstant())
                } else {
                    outer.refreshLicenceAsync(licenceData)
                }
            }

            // Expiry state is recalculated at most once a minute
            outer.lastRetry?.let {
                // toMinutes truncates, so a retry 59 seconds later still returns here, while one
                // 60 seconds later proceeds.
                if (Duration.between(it.toJavaInstant(), clockRef.element.synchronizedEpoch!!.toJavaInstant()).toMinutes() < 1) return@withLock
            }

            outer.isExpired(clockRef.element.synchronizedEpoch, licenceData)
            outer.calculateDaysLeft(clockRef.element.synchronizedEpoch, licenceData)
            outer.setLastRetry(clockRef.element.synchronizedEpoch)
        }
    }
}
