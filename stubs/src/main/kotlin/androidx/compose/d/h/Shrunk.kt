// Shrunk names of Compose UI geometry (androidx.compose.ui.geometry) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use. Offsets and sizes travel as their packed Long, as in the shipped bytecode.
package androidx.compose.d.h

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Offset's constructor-impl: the packed value (x in the high 32 bits, y in the low) as it is. */
fun Offset.Companion.e(packedValue: Long): Long = Offset(packedValue).packedValue

/** Offset.Zero, packed. */
fun Offset.Companion.b(): Long = Offset.Zero.packedValue

/** Size's constructor-impl: the packed value (width in the high 32 bits, height in the low) as it is. */
fun Size.Companion.e(packedValue: Long): Long = Size(packedValue).packedValue

/** Offset's unbox-impl: the packed value. */
fun Offset.a(): Long = packedValue
