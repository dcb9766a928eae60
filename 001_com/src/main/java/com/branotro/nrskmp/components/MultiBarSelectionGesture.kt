package com.branotro.nrskmp.components

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.d.k.d.a
import androidx.compose.d.k.d.c
import androidx.compose.d.k.d.e
import androidx.compose.d.k.d.f
import androidx.compose.d.k.d.g
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.d.y.a
import androidx.compose.runtime.MutableState
import kotlin.math.abs

/**
 * Maps each pointer move to the hovered bar index stored in selectedIndex; leaving clears it. Other event kinds are
 * ignored.
 */
class MultiBarSelectionGesture constructor(
    private val startOffset: Float,
    private val groups: List<Charts.MultiBar>,
    private val spacing: Float,
    private val maxValue: Float,
    private val baseline: Float,
    private val selectedIndex: MutableState<Int?>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()

                when (event.f()) {
                    PointerEventType.e() -> {
                        // A press event with no change is skipped.
                        val pressPosition = event.a().firstOrNull()?.let { change ->
                            change.c() // Get press position
                        } ?: continue

                        // Find the pressed bar
                        var barIndex: Int? = null
                        var totalOffset = this@awaitPointerEventScope.a(startOffset)

                        for (i in groups.indices) {
                            val bars = groups[i].bars
                            for (j in bars.indices) {
                                val bar = bars[j]
                                // The pointer x is tested against totalOffset..barEnd.
                                val barEnd = totalOffset + spacing

                                // Calculate bar bounds
                                if (Float.fromBits((pressPosition shr 32).toInt()) in totalOffset..barEnd) {
                                    // If maxValue is 0, the ratio is forced to 0, so a NaN or
                                    // infinite height never reaches the bounds.
                                    val barHeight = (bar.value / maxValue).let { if (maxValue == 0f) 0f else it } * size.height
                                    // The length is at least 1, so a zero value still has a hit
                                    // area.
                                    val barLength = maxOf(abs(barHeight), 1f)
                                    val y1 = if (bar.value < 0) baseline else (baseline - barLength)
                                    // A positive value spans baseline-len..baseline and a negative
                                    // one baseline..baseline+len. A zero value spans
                                    // baseline-1..baseline+1.
                                    val y2 = if (bar.value > 0) baseline else (baseline + barLength)

                                    // The pointer y is checked against y1..y2.
                                    if (Float.fromBits(pressPosition.toInt()) in y1..y2) {
                                        // Example: with 3 bars a group, i=1 and j=2 give 5. A group
                                        // whose onClick is set yields i instead.
                                        barIndex = if (groups[i].onClick != null) i else i * bars.size + j
                                        break
                                    }
                                }

                                totalOffset += spacing
                            }

                            // Stop once the press lies before the current offset or a bar was found
                            if (Float.fromBits((pressPosition shr 32).toInt()) <= totalOffset || barIndex != null) {
                                // The break above only leaves the inner loop, so this one ends the
                                // group scan.
                                break
                            }
                            totalOffset += this@awaitPointerEventScope.a(startOffset)
                        }

                        // The state is written only on change. A press that hits no bar stores
                        // null.
                        if (selectedIndex.value != barIndex) {
                            selectedIndex.value = barIndex
                        }
                    }
                    PointerEventType.g() -> {
                        if (selectedIndex.value != null) {
                            selectedIndex.value = null
                        }
                    }
                }
            }
        }
    }
}
