package com.branotro.nrskmp.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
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
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.foundation.horizontalScroll

/**
 * Content of the chart with a fixed axis column and a scrollable area of group labels and bars. It
 * builds the derived label and offset states, then emits the axis canvas, the optional label
 * canvas and the bar canvas.
 */
class ChartWithAxisContent(
    private val density: Density,
    private val barListState: SnapshotStateList<Float>,
    private val axisWidthState: State<DpSize>,
    private val textStyle: TextMeasurer,
    scrollOffset: Float,
    private val labelGap: Float,
    private val readBarList: State<Float>,
    private val scrollPosition: State<Float>,
    private val zoomLevel: State<Float>,
    private val lineColor: Color,
    private val scrollState: ScrollState,
    private val showLabels: Boolean,
    private val gridAlpha: State<Float>,
    private val useFixedWidth: Boolean,
    private val barWidth: Float,
    private val barSpacing: Float,
    private val groupValues: List<List<Float>>,
    private val groupSpacing: Float,
    private val groupLabels: List<String>,
    private val modifier: Modifier,
    private val bars: List<Charts.Bar>,
    private val baseline: Float,
    private val selectedIndex: MutableState<Int?>,
    private val color: Color,
) {
    // The passed offset is not kept; label space is always measured from zero.
    private val scrollOffset: Float = 0f

    @Composable
    operator fun invoke(p1: BoxWithConstraintsScope) {
        val boxWidth = p1.maxWidth
        val axisWidth = this.axisWidthState.value.width
        // Bar width in dp. With useFixedWidth the width left after the axis and the gaps is
        // split over the groups, so box 400, axis 40, spacing 8 and 4 groups give (400 - 40 -
        // 8*5) / 4 = 80. barWidth is the floor and 120 the ceiling, so a narrow box never
        // shrinks a bar below barWidth.
        val coerceAtLeast = (
            if (this.useFixedWidth) (boxWidth - axisWidth - (this.barSpacing * (this.groupValues.size + 1)).dp) / this.groupValues.size
            else this.barWidth.dp
        ).coerceIn(this.barWidth.dp, 120.dp)
        // Bar width converted from dp to pixels with the current density. Hit testing and
        // drawing both use this pixel value.
        val barWidthPx: Float = with(this.density) { coerceAtLeast.toPx() }
        val heightPx: Float = with(this.density) { 4.dp.toPx() }
        val chartHeightPx: Float = with(this.density) { p1.maxHeight.toPx() }
        // Scrollable content width: one (bar + groupSpacing) slot per group label plus a
        // closing gap, but never less than the box minus the axis. Width 80, gap 8 and 3
        // labels give 88*3 + 8 = 272; if the box minus the axis is 360, 360 is used so the
        // content fills the visible area.
        val offsetPx = ((coerceAtLeast + this.groupSpacing.dp) * this.groupLabels.size + this.groupSpacing.dp)
            .coerceAtLeast(boxWidth - axisWidth)
        // compare is true when the bar is at least 90 dp wide. Labels get the wider of the bar
        // width and 90 dp, converted to pixels in by.
        val compare: Boolean = coerceAtLeast >= 90.dp
        val compare2 = if (compare) coerceAtLeast else 90.dp
        val by = Constraints(maxWidth = with(this.density) { compare2.roundToPx() })

        // Only barListState, compare and by decide when this derived state is rebuilt. Other
        // captured values keep their first remembered values until one of these three changes.
        val primaryLabelState: State<Float> = remember(this.barListState, compare, by) {
            derivedStateOf(
                PositiveLabelWidth(
                    this.bars,
                    compare,
                    this.textStyle,
                    heightPx,
                    by,
                    this.scrollOffset,
                    chartHeightPx,
                    this.labelGap,
                    this.readBarList,
                    this.scrollPosition,
                ),
            )
        }
        val secondaryLabelState: State<Float> = remember(this.barListState, compare, by) {
            derivedStateOf(
                NegativeLabelWidth(
                    this.bars,
                    compare,
                    this.textStyle,
                    heightPx,
                    by,
                    this.scrollOffset,
                    chartHeightPx,
                    this.labelGap,
                    this.readBarList,
                    this.scrollPosition,
                ),
            )
        }

        // Reading the values here subscribes this scope to both label states. The values also
        // key the bar offset cache, so a new label size rebuilds it.
        val labelOffset: Float = readLabelOffset(primaryLabelState)
        val clickIndex: Float = readBarOffset(secondaryLabelState)
        // Depends on both label states and the chart height.
        val barOffsetState: State<Float> = remember(labelOffset, clickIndex, chartHeightPx) {
            derivedStateOf(BarOffsetCalculation(chartHeightPx, primaryLabelState, secondaryLabelState))
        }
        val primaryLabelKey: Float = readLabelOffset(primaryLabelState)
        val secondaryLabelKey: Float = readBarOffset(secondaryLabelState)
        val scrollPositionKey: Float = readScrollPosition(this.scrollPosition)
        val labelOffsetState: State<Float> = remember(primaryLabelKey, secondaryLabelKey, chartHeightPx, scrollPositionKey) {
            derivedStateOf(
                LabelOffsetCalculation(
                    chartHeightPx,
                    primaryLabelState,
                    secondaryLabelState,
                    this.readBarList,
                    this.scrollPosition,
                ),
            )
        }
        // The value offset is rebuilt when the top offset, zoom or scroll position changes.
        // Between rebuilds the derived state follows its own reads.
        val topOffsetKey: Float = readTopOffset(barOffsetState)
        val zoomLevelKey: Float = readZoomLevel(this.zoomLevel)
        val scrollPositionKey2: Float = readScrollPosition(this.scrollPosition)
        val valueOffsetState: State<Float> = remember(topOffsetKey, zoomLevelKey, scrollPositionKey2) {
            derivedStateOf(ValueOffsetCalculation(this.density, barOffsetState, this.zoomLevel, this.scrollPosition))
        }

        // The grid drawer is recreated when any captured input changes, so it always draws
        // with the current states.
        val gridDrawer = remember(this.lineColor, valueOffsetState, labelOffsetState, barOffsetState) {
            GridLineDrawer(
                this.lineColor,
                this.axisWidthState,
                valueOffsetState,
                this.textStyle,
                this.readBarList,
                labelOffsetState,
                barOffsetState,
            )
        }
        // Row holding the axis canvas and the scrollable bar area.
        Row {
            Canvas(Modifier.fillMaxHeight().width(axisWidth).clipToBounds(), onDraw = gridDrawer)

            // Box with the scrollable labels and bars.
            Box(Modifier.horizontalScroll(this@ChartWithAxisContent.scrollState)) {
                if (this@ChartWithAxisContent.showLabels) {
                    // Sized from offsetPx, the same width as the bar canvas, so labels and bars scroll
                    // together.
                    val labelsDrawer = remember(valueOffsetState, labelOffsetState, barOffsetState, this@ChartWithAxisContent.lineColor) {
                        AxisLabelDrawer(
                            valueOffsetState,
                            this@ChartWithAxisContent.lineColor,
                            this@ChartWithAxisContent.readBarList,
                            labelOffsetState,
                            barOffsetState,
                        )
                    }
                    Canvas(Modifier.fillMaxHeight().width(offsetPx).zIndex(-1f), onDraw = labelsDrawer)
                }
                BarCanvas(barWidthPx, heightPx, compare, offsetPx, barOffsetState, labelOffsetState)
            }
        }
    }

    @Composable
    private fun BarCanvas(
        barWidthPx: Float,
        heightPx: Float,
        compare: Boolean,
        offsetPx: androidx.compose.ui.unit.Dp,
        barOffsetState: State<Float>,
        labelOffsetState: State<Float>,
    ) {
        val topOffset: Float = readTopOffset(barOffsetState)
        val groupOffset: Float = readGroupOffset(labelOffsetState)
        val barListValue: Float = readBarList(this.readBarList)
        val gridAlphaValue: Float = readGridAlpha(this.gridAlpha)
        val barsEditor: Modifier = this.modifier
        // Input handlers are attached only when at least one bar has an onClick. Otherwise the
        // bar canvas gets the plain modifier.
        val heightPx2: Boolean = this.bars.any { bar -> bar.onClick != null }
        val modifiersToApplyLineCap: Modifier = barsEditor.width(offsetPx).clipToBounds().then(
            if (!heightPx2) {
                Modifier
            } else {
                Modifier
                    .pointerInput(listOf(this.bars, barWidthPx, barListValue, groupOffset),
                        BarSelectionGesture(
                            this.baseline,
                            this.bars,
                            barWidthPx,
                            barListValue,
                            groupOffset,
                            this.selectedIndex,
                        ),
                    )
                    .pointerInput(listOf(this.bars, barWidthPx), BarClickGesture(this.bars, barWidthPx, this.baseline))
            },
        )
        // remember compares bars by equality here, so an equal list keeps the drawer.
        val barsDrawer = remember(
            this.baseline, this.bars, this.selectedIndex, barListValue, topOffset, this.textStyle, compare,
            barWidthPx, groupOffset, heightPx, gridAlphaValue, this.color,
        ) {
            BarsDrawer(
                this.baseline,
                this.bars,
                barListValue,
                topOffset,
                this.textStyle,
                compare,
                barWidthPx,
                groupOffset,
                heightPx,
                gridAlphaValue,
                this.color,
                this.selectedIndex,
            )
        }
        Canvas(modifiersToApplyLineCap, onDraw = barsDrawer)
    }

    /**
     * Each reader returns the state's current value. Called during composition, the read
     * subscribes the caller to that state.
     */
    companion object {
        private fun readLabelOffset(state: State<Float>): Float {
            return state.value
        }

        private fun readBarOffset(state: State<Float>): Float {
            return state.value
        }

        private fun readTopOffset(state: State<Float>): Float {
            return state.value
        }

        private fun readGroupOffset(state: State<Float>): Float {
            return state.value
        }

        private fun readScrollPosition(state: State<Float>): Float {
            return state.value
        }

        private fun readZoomLevel(state: State<Float>): Float {
            return state.value
        }

        private fun readBarList(state: State<Float>): Float {
            return state.value
        }

        private fun readGridAlpha(state: State<Float>): Float {
            return state.value
        }
    }
}
