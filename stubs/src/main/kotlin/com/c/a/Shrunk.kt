// Shrunk names of Kronos Multiplatform's network clock (com.softartdev.kronos) that the shipped
// build's shrinker gave; each hands on to the stand-in in com/softartdev/kronos. Only the members
// and call shapes the project's files use.
package com.c.a

import com.softartdev.kronos.Network
import com.softartdev.kronos.NetworkClock
import com.softartdev.kronos.blockingSync
import kotlin.time.Clock

/** Clock.Network. */
fun Clock.Companion.a(): NetworkClock = Clock.Network

/** NetworkClock.blockingSync(). */
fun NetworkClock.a(): Boolean = blockingSync()

/** NetworkClock.getCurrentNtpTimeMs(). */
fun NetworkClock.b(): Long? = getCurrentNtpTimeMs()
