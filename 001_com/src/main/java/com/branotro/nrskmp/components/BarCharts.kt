package com.branotro.nrskmp.components

import androidx.compose.b.a.a as detectTaps
import androidx.compose.d.h.d
import androidx.compose.d.k.d.C
import androidx.compose.d.k.d.H
import androidx.compose.d.k.d.a_2
import androidx.compose.d.k.d.p
import androidx.compose.d.y.g
import androidx.compose.runtime.MutableState
import kotlin.math.pow
import kotlin.math.sqrt

class BarCharts {

    private class BarTapGesture2(
        private val bars: List<Charts.PointBar>,
        private val maxQuantity: Float,
        private val baseY: Float,
        private val barHeightScale: Float,
        private val barSpacing: Float,
        private val startOffset: Float
    ) : C {

        override suspend fun a(h: H) {
            h.detectTaps { offset ->
                var offsetxNow = 0f
                var bar: Charts.PointBar? = null
                for (bars in bars) {
                    val i = bars.quantity
                    // A zero maxQuantity gives height 0 instead of dividing by zero; e.g. quantity
                    // 5, max 10, scale 200 gives height 100, so with baseY 300 the top is at 200.
                    val barHeight = if (maxQuantity == 0f) 0f else (i / maxQuantity) * barHeightScale
                    val barTop = baseY - barHeight
                    // Positions are packed: x float bits in the high half, y float bits in the low half
                    val hi = d(((offsetxNow + barSpacing - startOffset).toRawBits().toLong() shl 32) or (barTop.toRawBits().toLong() and 0xffffffffL))

                    // Hit only if the tap lies within the radius of the bar-top point; the first
                    // bar in list order that matches wins.
                    if (sqrt((Float.fromBits((offset.a() shr 32).toInt()) - Float.fromBits((hi.a() shr 32).toInt())).pow(2) + (Float.fromBits(offset.a().toInt()) - Float.fromBits(hi.a().toInt())).pow(2)) <= h.a(g(48f))) {
                        bar = bars
                        break
                    }
                    // Bar i is tested at x = (i+1)*barSpacing - startOffset; e.g. spacing 40 and
                    // offset 10 give 30, 70, 110.
                    offsetxNow += barSpacing
                }

                // A matched bar with no onClick does nothing, and later bars are not checked.
                if (bar != null) {
                    bar.onClick?.invoke()
                }
            }
        }
    }

    private class BarSelectionGesture3(
        private val bars: List<Charts.PointBar>,
        private val maxQuantity: Float,
        private val baseY: Float,
        private val barHeightScale: Float,
        private val barSpacing: Float,
        private val startOffset: Float,
        private val selectionState: MutableState<Int?>
    ) : C {
        override suspend fun a(h: H) {
            h.a {
                val nearestBarSelection = NearestBarSelection(bars, maxQuantity, baseY, barHeightScale, barSpacing, startOffset, selectionState)
                with(nearestBarSelection) { invoke() }
            }
        }
        private class NearestBarSelection(
            private val bars: List<Charts.PointBar>,
            private val maxQuantity: Float,
            private val baseY: Float,
            private val barHeightScale: Float,
            private val barSpacing: Float,
            private val startOffset: Float,
            private val selectionState: MutableState<Int?>
        ) {
            suspend fun a_2.invoke() {
                // Never exits on its own; it handles events until the surrounding scope ends.
                while (true) {
                    val event = a()
                    // With no changes in the event, the position falls back to d.b().
                    val pos = event.a().firstOrNull()?.c() ?: d.b()

                    when (event.f()) {
                        p.e() -> {
                            var selected: Int? = null
                            var xNow = 0f
                            for ((index, bar) in bars.withIndex()) {
                                val h = if (maxQuantity == 0f) 0f else (bar.quantity / maxQuantity) * barHeightScale
                                val barTop = baseY - h
                                // Positions are packed: x float bits in the high half, y float bits in the low half
                                val barCenter = d(((xNow + barSpacing - startOffset).toRawBits().toLong() shl 32) or (barTop.toRawBits().toLong() and 0xffffffffL))
                                if (sqrt((Float.fromBits((pos.a() shr 32).toInt()) - Float.fromBits((barCenter.a() shr 32).toInt())).pow(2) + (Float.fromBits(pos.a().toInt()) - Float.fromBits(barCenter.a().toInt())).pow(2)) <= 48f) {
                                    // A bar without onClick still ends the search but leaves
                                    // nothing selected.
                                    selected = if (bar.onClick != null) index else null
                                    break
                                }
                                xNow += barSpacing
                            }
                            // Writes only when the selection differs.
                            if (getFocusIndex(selectionState) != selected) {
                                setFocusIndex(selectionState, selected)
                            }
                        }
                        // This event type always clears the selection.
                        p.g() -> {
                            if (getFocusIndex(selectionState) != null) {
                                setFocusIndex(selectionState, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
