/*
 * Tracks pointer hover over a ring of arcs and keeps selectedArcState at the index of the arc
 * under the pointer. On each Move, BarCharts.hitTestAngle turns the position into an angle using
 * the current center and radius. That angle is shifted, wrapped and matched against each arc's
 * start and sweep. Exit clears the selection, other event types are ignored, and the loop runs
 * until its coroutine is cancelled.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

class ArcSelectionLambda(
    private val arcs: List<Charts.Arc>,
    private val centerState: MutableState<Offset>,
    private val radiusState: MutableFloatState,
    private val selectedArcState: MutableState<Int?>
) {
    suspend fun AwaitPointerEventScope.invoke() {
        while (true) {
            val event = awaitPointerEvent()
            val position = event.changes.firstOrNull()?.position
            when (event.type) {
                PointerEventType.Move -> {
                    if (position != null) {
                        val angle =
                            BarCharts.hitTestAngle(
                                position,
                                centerState.value,
                                radiusState.value
                            )
                        // A null angle counts as a miss and clears any selection.
                        if (angle == null) {
                            if (selectedArcState.value != null) selectedArcState.value = null
                            continue
                        }
                        // Shift by 90 degrees and wrap into [0, 360).
                        var a = (angle + 90f) % 360f
                        // Kotlin's % keeps the dividend's sign, so -100 first gives -10, which is
                        // lifted here to 350.
                        if (a < 0f) a += 360f
                        var selected: Int? = null
                        for ((index, arc) in arcs.withIndex()) {
                            // Both ends are inclusive, so an angle on a shared boundary goes to
                            // the earlier arc in the list. A matching arc with no onClick ends the
                            // search but leaves the selection null.
                            if (a <= arc.startAngle + arc.sweep && arc.startAngle <= a) {
                                if (arc.onClick != null) selected = index
                                break
                            }
                        }
                        if (selectedArcState.value != selected) selectedArcState.value = selected
                    }
                }

                PointerEventType.Exit -> {
                    if (selectedArcState.value != null) selectedArcState.value = null
                }
            }
        }
    }
}
