/*
 * Hover hit testing for the multi-point chart. Each Move recomputes point positions from the chart
 * geometry and writes a selection code to selectedState, and Exit clears it. Bars and points are
 * scanned in list order.
 */
package com.branotro.nrskmp.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.dp
import kotlin.math.pow
import kotlin.math.sqrt

class PointSelectionLambda(
    private val bars: List<Charts.MultiPointBar>,
    private val maxValue: Float,
    private val baseY: Float,
    private val heightScale: Float,
    private val barSpacing: Float,
    private val scrollOffset: Float,
    private val selectedState: MutableState<Int?>
) {
    // A move within 48 dp of a point selects it; leaving the chart clears the selection.
    suspend fun AwaitPointerEventScope.invoke() {
        while (true) {
            val event = awaitPointerEvent()
            // When an event has no changes, the position falls back to Offset.Zero, so the test
            // runs at the chart's origin.
            val position = event.changes.firstOrNull()?.position ?: Offset.Zero
            when (event.type) {
                PointerEventType.Move -> {
                    var finalSelection: Int? = null
                    for ((index, bar) in bars.withIndex()) {
                        var found = false
                        // x follows the point index, as MultiPointChartDrawer draws it.
                        var currentX = 0f
                        for ((pointIndex, point) in bar.points.withIndex()) {
                            // A zero maxValue puts every point on baseY instead of dividing by
                            // zero.
                            val yFraction = if (maxValue == 0f) 0f else point.value / maxValue
                            // Point n sits at n * barSpacing + barSpacing - scrollOffset.
                            val px = currentX + barSpacing - scrollOffset
                            // With barSpacing 40 and scrollOffset 10, point 2 sits at px 110. With
                            // baseY 300, heightScale 200 and a value of 25 out of maxValue 100, py
                            // is 250.
                            val py = baseY - yFraction * heightScale
                            val dx = position.x - px
                            val dy = position.y - py
                            val dist = sqrt(dx.pow(2) + dy.pow(2))
                            if (dist <= 48.dp.toPx()) {
                                finalSelection = when {
                                    bar.onClick != null -> index
                                    // A point selection is encoded as index * points.size +
                                    // pointIndex, so point 2 of bar 1 with 4 points gives 6. A hit
                                    // with no handler gives null but still ends the scan.
                                    point.onClick != null -> index * bar.points.size + pointIndex
                                    else -> null
                                }
                                found = true
                                break
                            }
                            currentX += barSpacing
                        }
                        if (found) break
                    }
                    if (selectedState.value != finalSelection) {
                        selectedState.value = finalSelection
                    }
                }
                PointerEventType.Exit -> {
                    if (selectedState.value != null) {
                        selectedState.value = null
                    }
                }
            }
        }
    }
}
