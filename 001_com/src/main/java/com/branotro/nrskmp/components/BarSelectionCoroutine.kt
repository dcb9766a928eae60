package com.branotro.nrskmp.components

import androidx.compose.d.k.d.a
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.d.k.d.c
import androidx.compose.d.k.d.e
import androidx.compose.d.k.d.f
import androidx.compose.d.k.d.g
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.d.y.a
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

/**
 * Pointer event loop for bar charts. On every move it compares the pointer position
 * with the bar geometry to find the hovered bar, and clears the hover state when the
 * pointer leaves.
 */
internal class BarSelectionCoroutine(
    private val startOffset: Float,
    private val bars: List<Charts.Bar>,
    private val barSpacing: Float,
    private val maxValue: Float,
    private val baseline: Float,
    private val selectedState: MutableState<Int?>,
) {

    /**
     * Runs until the enclosing coroutine is cancelled; events without a pointer position are
     * skipped by the continue below.
     */
    suspend fun AwaitPointerEventScope.invoke() {
        while (true) {
            val event = awaitPointerEvent()
            when (event.f()) {
                PointerEventType.e() -> {
                    // Get pointer position
                    val position = event.a().firstOrNull()?.c() ?: continue
                    // The position is a packed Long: the high 32 bits hold the float bits of x,
                    // the low 32 bits those of y.
                    val x = Float.fromBits((position shr 32).toInt())
                    val y = Float.fromBits(position.toInt())

                    val padding = a(startOffset)
                    val maxHeight = size.height.toFloat()

                    // Bars start after the leading padding. Each slot is barSpacing wide and is
                    // followed by a gap of a(startOffset). For example, padding 10, spacing 20 and
                    // gap 10 give bars at 10–30 and 40–60.
                    var currentX = padding
                    var newHoverIndex: Int? = null

                    for ((index, bar) in bars.withIndex()) {
                        val endX = currentX + barSpacing

                        // Check if x is within the bar's horizontal bounds
                        if (x >= currentX && x <= endX) {
                            // Calculate the vertical bounds of the bar
                            val barRatio = if (maxValue == 0f) 0f else bar.value / maxValue
                            // The minimum of 1 keeps a hit area for tiny bars. For example, ratio
                            // 0.25 with maxHeight 200 gives 50, and a zero value spans baseline-1
                            // to baseline+1.
                            val barActualHeight = abs(barRatio * maxHeight).coerceAtLeast(1f)

                            // Positive bars span upward from the baseline and negative bars
                            // downward.
                            val barTop = if (bar.value < 0f) baseline else baseline - barActualHeight
                            val barBottom = if (bar.value > 0f) baseline else baseline + barActualHeight

                            // Check if y is within the bar's vertical bounds
                            if (y in barTop..barBottom && bar.onClick != null) {
                                // Only bars with an onClick can become hovered.
                                newHoverIndex = index
                            }
                            // The first bar whose horizontal range holds x ends the scan, so a
                            // vertical miss leaves the index null.
                            break
                        }

                        // Stop when the pointer is in the gap after this bar
                        if (x >= endX && x <= endX + a(startOffset)) {
                            break
                        }

                        currentX += barSpacing + a(startOffset)
                    }

                    // The state is written only when the index actually changes.
                    if (selectedState.value != newHoverIndex) {
                        selectedState.value = newHoverIndex
                    }
                }
                PointerEventType.g() -> {
                    // The state is cleared only if a bar is currently hovered.
                    if (selectedState.value != null) {
                        selectedState.value = null
                    }
                }
            }
        }
    }
}
