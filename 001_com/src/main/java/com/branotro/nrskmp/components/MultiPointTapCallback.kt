package com.branotro.nrskmp.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

/**
 * Tap handler for the multi-point bar chart. It uses the same 48 dp hit test and bar positions as
 * PointSelectionLambda, so a tap and a hover pick the same point.
 */
class MultiPointTapCallback(
    private val pointerScope: PointerInputScope,
    private val bars: List<Charts.MultiPointBar>,
    private val maxValue: Float,
    private val baseY: Float,
    private val heightScale: Float,
    private val barSpacing: Float,
    private val scrollOffset: Float
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        var targetIndex: Int? = null
        var targetPointIndex: Int? = null
        var found = false
        for ((index, bar) in bars.withIndex()) {
            // x follows the point index, as MultiPointChartDrawer draws it.
            var currentX = 0f
            for ((pointIndex, point) in bar.points.withIndex()) {
                val yFraction = if (maxValue == 0f) 0f else point.value / maxValue
                val px = currentX + barSpacing - scrollOffset
                val py = baseY - yFraction * heightScale
                val dx = offset.x - px
                val dy = offset.y - py
                val dist = sqrt(dx * dx + dy * dy)
                // The first point within 48 dp wins, and later points and bars are not checked.
                if (dist <= with(pointerScope) { 48.dp.toPx() }) {
                    targetIndex = index
                    targetPointIndex = pointIndex
                    found = true
                    break
                }
                currentX += barSpacing
            }
            if (found) break
        }
        // A bar-level click handler takes precedence over the point's own handler.
        if (targetIndex != null && bars[targetIndex].onClick != null) {
            bars[targetIndex].onClick?.invoke()
        } else if (targetIndex != null && targetPointIndex != null && bars[targetIndex].points[targetPointIndex].onClick != null) {
            bars[targetIndex].points[targetPointIndex].onClick?.invoke()
        }
    }
}
