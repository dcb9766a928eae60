package com.branotro.nrskmp.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

/**
 * Tap handler for bar charts: finds the bar under the horizontal tap position
 * and invokes its onClick callback, if it has one.
 */
internal class BarClickLambda(
    private val scope: PointerInputScope,
    private val bars: List<Charts.Bar>,
    private val barSpacing: Float,
    private val barWidth: Float,
) : (Offset) -> Unit {

    override fun invoke(tapOffset: Offset) {
        // As in the hover loop and the drawing, the scan starts after one leading gap, and the
        // gaps are with(scope) { barWidth.dp.toPx() } wide.
        var currentX = with(scope) { barWidth.dp.toPx() }
        var clickedBarIndex: Int? = null

        // Find the bar that was clicked based on horizontal position
        for ((index, _) in bars.withIndex()) {
            val barEnd = currentX + barSpacing
            // Only x is read, so the vertical position of the tap is ignored.
            val clickX = tapOffset.x

            // Check if the click was within the bar's horizontal bounds
            if (clickX >= currentX && clickX <= barEnd) {
                // Both checks are inclusive, so a tap exactly on barEnd selects this bar rather
                // than the gap.
                clickedBarIndex = index
                break
            }

            // Check if click was in the spacing after this bar
            if (clickX >= barEnd && clickX <= barEnd + with(scope) { barWidth.dp.toPx() }) {
                // Click was in spacing area, not on a bar
                break
            }

            // Move to next bar position
            currentX += barSpacing + with(scope) { barWidth.dp.toPx() }
        }

        // Invoke the onClick callback if a bar was clicked
        clickedBarIndex?.let { index ->
            bars[index].onClick?.invoke()
        }
    }
}
