/*
 * Handles a tap on the arc chart using the same hitTestAngle, shift and inclusive range match as
 * the hover code. The first arc that contains the angle has its onClick invoked. A tap that misses
 * the ring clears selectedArcState, while a hit leaves the selection untouched.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class ArcTapCallback(
    private val pointerScope: PointerInputScope,
    private val arcs: List<Charts.Arc>,
    private val centerState: MutableState<Offset>,
    private val radiusState: MutableFloatState,
    private val selectedArcState: MutableState<Int?>
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        val angle =
            BarCharts.hitTestAngle(
                offset,
                centerState.value,
                radiusState.value
            )
        if (angle != null) {
            // Shift by 90 degrees and wrap into [0, 360).
            var a = (angle + 90f) % 360f
            if (a < 0f) a += 360f
            var selectedIndex: Int? = null
            for ((i, arc) in arcs.withIndex()) {
                if (a <= arc.startAngle + arc.sweep && arc.startAngle <= a) {
                    selectedIndex = i;
                    break
                }
            }
            // The matched arc's onClick is optional, and without one the tap does nothing.
            if (selectedIndex != null) arcs[selectedIndex].onClick?.invoke()
        } else {
            if (selectedArcState.value != null) selectedArcState.value = null
        }
    }
}
