/*
 * Lays out a multi-bar chart whose value axis stays fixed on the left while the bars scroll
 * horizontally. The invoke function sizes bars and content from the available constraints, then
 * chains derived states: label extents above and below give the plot height and baseline, and the
 * plot height with the grid range gives the grid step. These states feed three canvases: the axis
 * outside the scroll area, and an optional grid behind the bar canvas inside the scrolling box.
 * Click gestures are attached to the bar canvas only when a group or one of its bars has a click
 * handler.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Holds every input for one chart render. The State parameters are read during composition or
 * drawing, so changes to them re-run the derived calculations; the plain lists and numbers are
 * fixed for the life of the instance.
 */
class BarChartWithAxisContent(
    private val density: Density,
    private val barStates: SnapshotStateList<Charts.MultiBar>,
    private val widthState: State<DpSize>,
    private val dataSets: List<Charts.MultiBar>,
    private val textMeasurer: TextMeasurer,
    offsetX: Float,
    private val axisHeightPx: Float,
    private val rangeState: State<Float>,
    private val maxState: State<Float>,
    private val gridRangeState: State<Float>,
    private val lineColor: Color,
    private val scrollState: ScrollState,
    private val showGrid: Boolean,
    private val progressState: State<Float>,
    private val spreadBars: Boolean,
    private val groupSizes: List<Int>,
    private val itemSpacing: Dp,
    private val groupCount: Int,
    private val minBarWidth: Dp,
    private val stackCount: Int,
    private val groupSpacing: Dp,
    private val values: List<Charts.MultiBar>,
    private val bars: List<Charts.MultiBar>,
    private val barsForLayout: List<Charts.MultiBar>,
    private val baseModifier: Modifier,
    private val groups: List<Charts.MultiBar>,
    private val maxValue: Float,
    private val selectedState: MutableState<Int?>,
    private val labelColor: Color
) {
    // The offset handed in is not used; the label measurements always get zero.
    private val offsetX: Float = 0f

    /**
     * Must be called from a BoxWithConstraints content lambda, because all widths and heights come
     * from that scope's maxWidth and maxHeight.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        val axisSize = widthState.value
        // Spread the bars over the free width when the axis is shown, but never below the minimum width
        val barWidth: Dp = if (spreadBars && groupSizes.isNotEmpty()) {
            ((maxWidth - axisSize.width - itemSpacing * (groupCount + 1)) / groupCount).coerceAtLeast(minBarWidth)
        } else {
            minBarWidth
        }
        val barWidthPx: Float = with(density) { barWidth.toPx() }
        val labelPaddingPx: Float = with(density) { 4.dp.toPx() }
        val heightPx: Float = with(density) { scope.maxHeight.toPx() }
        // Example: 20dp bars times 6 stacks plus 10dp axisHeightPx for 3 values and one extra gap gives
        // 160dp. With a 400dp viewport and a 40dp axis, this is raised to 360dp so the scroll area
        // always fills the space.
        val contentWidth: Dp = (barWidth * stackCount + groupSpacing * values.size + groupSpacing)
            .coerceAtLeast(scope.maxWidth - widthState.value.width)

        // bars must not be empty, because minOf throws on an empty list.
        val minItems: Int = bars.minOf { it.bars.size }
        val isWide: Boolean = barWidth * minItems >= 90.dp
        // Example: 20dp bars with at least 5 bars per item give 100dp, so labels span the bar
        // width; with 4 bars the total is 80dp, so labels are capped at 90dp.
        val labelMaxWidth: Dp = if (isWide) {
            barWidth * barsForLayout.minOf { it.bars.size }
        } else {
            90.dp
        }
        // Only the maximum width is bounded; the minimum width is 0 and the height is unbounded,
        // so long labels wrap instead of overflowing sideways.
        val labelConstraints = Constraints(maxWidth = with(density) { labelMaxWidth.roundToPx() })

        // Keyed on the bar list, wide mode, label width and height so a change to any rebuilds the
        // measurement.
        val upperExtentState = remember(barStates, isWide, labelConstraints, heightPx) {
            // The calculation object is passed to derivedStateOf, so it re-runs only when a state
            // it reads changes, not on every recomposition.
            derivedStateOf(
                PositiveBarOffset(
                    dataSets, isWide, textMeasurer, labelPaddingPx, labelConstraints,
                    offsetX, heightPx, axisHeightPx, rangeState, maxState
                )
            )
        }
        val lowerExtentState = remember(barStates, isWide, labelConstraints, heightPx) {
            derivedStateOf(
                NegativeBarOffset(
                    dataSets, isWide, textMeasurer, labelPaddingPx, labelConstraints,
                    offsetX, heightPx, axisHeightPx, rangeState, maxState
                )
            )
        }
        // The extents are keyed by their current values. Reading them here also subscribes this
        // composition, so the plot height is rebuilt whenever either extent changes.
        val plotHeightState = remember(upperExtentState.value, lowerExtentState.value, heightPx) {
            derivedStateOf(PlotHeightCalculation(heightPx, upperExtentState, lowerExtentState))
        }
        // Only maxState is a key here; rangeState is read inside derivedStateOf, so a range
        // change still updates the baseline.
        val baselineState = remember(
            upperExtentState.value, lowerExtentState.value, heightPx, maxState.value
        ) {
            derivedStateOf(BaselineCalculation(heightPx, upperExtentState, lowerExtentState, rangeState, maxState))
        }
        // The grid step depends on the final plot height, so it must come after the extent and
        // plot height states are built.
        val gridStepState = remember(plotHeightState.value, gridRangeState.value, maxState.value) {
            derivedStateOf(GridStepCalculation(density, plotHeightState, gridRangeState, maxState))
        }

        Row {
            // The axis canvas sits outside the scrolling box, so the value labels stay visible
            // while the bars scroll beneath.
            Canvas(
                Modifier.fillMaxHeight().width(widthState.value.width).clipToBounds(),
                onDraw = ValueAxisDrawer(lineColor, widthState, gridStepState, textMeasurer, rangeState, baselineState, plotHeightState),
            )
            Box(Modifier.horizontalScroll(scrollState)) {
                if (showGrid) {
                    // zIndex -1 draws the grid behind the bar canvas that shares this Box, and
                    // both canvases use the same contentWidth so the grid spans the full scroll
                    // width.
                    Canvas(
                        Modifier.fillMaxHeight().width(contentWidth).zIndex(-1f),
                        onDraw = BarGridDrawer(gridStepState, lineColor, rangeState, baselineState, plotHeightState),
                    )
                }
                // Reading these values during composition gives the bar drawer plain numbers. Any
                // change, including each step of the progress animation, recomposes this block and
                // redraws the bars.
                val plotHeight = plotHeightState.value
                val baseline = baselineState.value
                val scale = rangeState.value
                val progress = progressState.value
                // Pointer handling is only needed when a group or one of its bars reacts to clicks
                val hasClickable = groups.any { group ->
                    group.onClick != null || group.bars.any { it.onClick != null }
                }
                Canvas(
                    baseModifier.width(contentWidth).clipToBounds().then(
                        if (hasClickable) {
                            // The list keys restart a gesture handler when its inputs change. The
                            // selection handler also depends on maxValue and the baseline, because
                            // it works out which bar lies under the pointer from the bar heights.
                            Modifier
                                .pointerInput(listOf(groups, barWidthPx, maxValue, baseline), MultiBarSelectionGesture(groupSpacing.value, groups, barWidthPx, maxValue, baseline, selectedState))
                                .pointerInput(listOf(groups, barWidthPx), BarTapGesture(groupSpacing.value, groups, barWidthPx))
                        } else {
                            // With no clickable items the canvas gets no pointer handlers and
                            // ignores touches.
                            Modifier
                        }
                    ),
                    onDraw = MultiBarDrawer(
                        groupSpacing.value, groups, textMeasurer, barWidthPx, isWide, baseline,
                        labelPaddingPx, maxValue, plotHeight, progress, labelColor, selectedState
                    ),
                )
            }
        }
    }

}
