/*
 * Turns a tap into a click on a bar of a grouped bar chart. The tap's x, read as the float in the
 * upper 32 bits of the packed location, is tested against bars laid out left to right, each
 * spacing wide, with a(startOffset) added before every group. Only the horizontal position is
 * tested, so any height counts.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.d.h.a
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.d.y.a

class BarTapGesture(
    private val startOffset: Float,
    private val groups: List<Charts.MultiBar>,
    private val spacing: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { tap ->
            val tappedLocation = tap.a()
            var totalOffset = a(startOffset)
            var selectedGroupIndex: Int? = null
            var selectedBarIndex: Int? = null

            for (groupIndex in groups.indices) {
                for (barIndex in groups[groupIndex].bars.indices) {
                    val barStart = totalOffset
                    val barEnd = totalOffset + spacing
                    // With spacing 20 and a(startOffset) giving 10, the first bar spans 10..30 and
                    // the second 30..50.
                    if (Float.fromBits((tappedLocation shr 32).toInt()) in barStart..barEnd) {
                        selectedGroupIndex = groupIndex
                        selectedBarIndex = barIndex
                    }
                    totalOffset += spacing
                }
                // Stop once the tap lies before the current offset or a bar was found
                if (Float.fromBits((tappedLocation shr 32).toInt()) <= totalOffset || selectedBarIndex != null) {
                    break
                }
                // Added after each group, so gaps appear only between groups and bars inside a
                // group touch.
                totalOffset += a(startOffset)
            }

            selectedGroupIndex?.let { groupIndex ->
                selectedBarIndex?.let { barIndex ->
                    val group = groups[groupIndex]
                    // A group's onClick wins over its bars' handlers, so those are then not
                    // called.
                    if (group.onClick != null) {
                        group.onClick.invoke()
                    } else {
                        group.bars[barIndex].onClick?.invoke()
                    }
                }
            }
        })
    }
}
