/*
 * Lays out a bar chart from inside a BoxWithConstraints content block. The left part is a value
 * axis that stays in place, and the right part is a horizontally scrolling area with optional grid
 * lines and the bars. invoke works out the bar width and content width from the box and axis
 * sizes. It then builds a chain of remembered derived states (two label-space values, the plot
 * height, the baseline and the grid step), each feeding the next. LabelsAndBars hands those states
 * to the grid and bar drawers inside the scrolling Box. Every remembered value sits in a
 * positional composer slot, so the same remember calls must run in the same order on every pass.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.ScrollState
import androidx.compose.b.d.aG
import androidx.compose.b.d.a
import androidx.compose.b.d.b
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.b.n
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.d.k.d.M
import androidx.compose.d.l
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.d.y.a
import androidx.compose.d.y.b
import androidx.compose.d.y.c
import kotlin.ranges.coerceIn
import androidx.compose.d.y_2
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/**
 * Plain constructor values stay fixed for this instance. The State parameters are read during
 * composition or inside derived states, so their later changes still reach the chart.
 */
class ChartWithAxisContent(
    private val density: Density,
    private val barListState: SnapshotStateList<Float>,
    private val axisWidthState: State<DpSize>,
    private val textMeasurer: TextMeasurer,
    scrollOffset: Float,
    private val axisHeightPx: Float,
    private val rangeState: State<Float>,
    private val maxState: State<Float>,
    private val gridRangeState: State<Float>,
    private val lineColor: Color,
    private val scrollState: ScrollState,
    private val showLabels: Boolean,
    private val progressState: State<Float>,
    private val useFixedWidth: Boolean,
    private val barWidth: Float,
    private val barSpacing: Float,
    private val groupValues: List<List<Float>>,
    private val groupSpacing: Float,
    private val groupLabels: List<String>,
    private val modifier: Modifier,
    private val bars: List<Charts.Bar>,
    private val barGap: Float,
    private val selectedIndex: MutableState<Int?>,
    private val color: Color,
) {
    // The passed offset is not kept; label space is always measured from zero.
    private val scrollOffset: Float = 0f

    /**
     * Called from the BoxWithConstraints content with the current composer and changed flags 0.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope, startComposer: Composer, changed: Int) {
        // Local copies, because the flags gain bits below and the composer is passed on to nested
        // calls.
        var composer: Composer = startComposer
        var `$changed`: Int = changed
        // When the caller passed no state for scope, compare it here: 4 marks it changed, 2
        // unchanged.
        if ((changed and 6) == 0) {
            // Worked case: with changed 0 and an unchanged scope, $changed becomes 2. Then 2 and
            // 19 is 2, which is not 18, so shouldExecute gets true for its first argument.
            `$changed` = `$changed` or if (composer.changed(scope)) 4 else 2
        }
        // Runs the body only when scope changed or a recompose is forced. Otherwise skipToGroupEnd
        // keeps the previous output.
        if (composer.shouldExecute((`$changed` and 19) != 18, `$changed` and 1)) {
            // Trace events are emitted only while a trace is being recorded; the key and name just
            // label the event.
            if (isTraceInProgress()) {
                traceEventStart(
                    1509480661,
                    `$changed`,
                    -1,
                    "com.branotro.nrskmp.components.ChartWithAxis.<anonymous> (BarCharts.kt:1191)",
                )
            }
            val boxWidthPx: Float = scope.a()
            val axisWidthPx: Long = readAxisWidth(this.axisWidthState)
            // With useFixedWidth, the groups share the free width. Example: box 400, axis 40,
            // spacing 8 and 4 groups give 400 − 40 − 8·5 = 320, and 320 / 4 = 80. That result, or
            // barWidth otherwise, is clamped to [barWidth, 120]. coerceIn throws when barWidth is
            // above 120. An empty groupValues divides by zero, and the infinite quotient is
            // clamped to one of the bounds.
            val barWidthDp: Float = Dp(
                if (this.useFixedWidth) Dp.c(Dp.c(Dp.c(boxWidthPx - DpSize.a(axisWidthPx)) - Dp.c(this.barSpacing * (this.groupValues.size + 1))) / this.groupValues.size) else this.barWidth,
            ).coerceIn(
                Dp(this.barWidth),
                Dp(Dp.c(120f)),
            ).a()
            // The bar width is kept in both dp and pixels: dp for layout sizes, pixels for the
            // drawers and gestures.
            val barWidthPx: Float = this.density.a(barWidthDp)
            val labelGapDp: Float = Dp.c(4f)
            val labelGapPx: Float = this.density.a(labelGapDp)
            // chartHeightPx is a plain value, so it is used as a remember key below rather than
            // being tracked as state.
            val chartHeightPx: Float = this.density.a(scope.b())
            // Example: bars of 80, groupSpacing 16 and 3 labels give 96·3 + 16 = 304. If the
            // visible area right of the axis is 360, then 360 is used, so the content always fills
            // the viewport and scrolling only starts past it.
            val contentWidthDp: Float = Dp.c(
                Dp.c(Dp.c(Dp.c(barWidthDp + this.groupSpacing) * this.groupLabels.size) + this.groupSpacing)
                    .coerceAtLeast(Dp.c(scope.a() - DpSize.a(readAxisWidth(this.axisWidthState)))),
            )
            // isWideBar is true when the bar is at least 90 dp wide. Labels get the wider of the bar
            // width and 90 dp, converted to pixels in by.
            val isWideBar: Boolean = Dp.a(barWidthDp, Dp.c(90f)) >= 0
            val labelWidthDp: Float = if (isWideBar) barWidthDp else Dp.c(90f)
            val by: Constraints = androidx.compose.d.y.b.a(0, this.density.b(labelWidthDp), 0, 0, 13)

            // Only barListState, isWideBar and by decide when this derived state is rebuilt. Other
            // captured values keep their first remembered values until one of these three changes.
            val primaryLabelInvalid: Boolean = composer.changed(this.barListState) or composer.changed(isWideBar) or composer.changed(by)
            // Reads the next slot. On the first composition it holds Composer.Empty, which forces
            // the state to be built.
            var primaryLabelValue: Any? = composer.rememberedValue()
            // The keys are combined with the non-short-circuit or, so every changed call runs on
            // every pass and the slot positions stay aligned.
            if (primaryLabelInvalid || primaryLabelValue === Composer.Empty) {
                primaryLabelValue = derivedStateOf(
                    PositiveLabelWidth(
                        this.bars,
                        isWideBar,
                        this.textMeasurer,
                        labelGapPx,
                        by,
                        this.scrollOffset,
                        chartHeightPx,
                        this.axisHeightPx,
                        this.rangeState,
                        this.maxState,
                    ),
                )
                // Stores the new derived state in the same slot it was read from, so the next pass
                // finds it there.
                composer.updateRememberedValue(primaryLabelValue)
            }
            // The cast relies on this slot only ever holding the derived state stored just above.
            @Suppress("UNCHECKED_CAST")
            val primaryLabelState: State<Float> = primaryLabelValue as State<Float>

            // Built with the same three keys as the primary state, but from NegativeLabelWidth,
            // and kept in its own slot.
            val secondaryLabelInvalid: Boolean = composer.changed(this.barListState) or composer.changed(isWideBar) or composer.changed(by)
            var secondaryLabelValue: Any? = composer.rememberedValue()
            if (secondaryLabelInvalid || secondaryLabelValue === Composer.Empty) {
                secondaryLabelValue = derivedStateOf(
                    NegativeLabelWidth(
                        this.bars,
                        isWideBar,
                        this.textMeasurer,
                        labelGapPx,
                        by,
                        this.scrollOffset,
                        chartHeightPx,
                        this.axisHeightPx,
                        this.rangeState,
                        this.maxState,
                    ),
                )
                composer.updateRememberedValue(secondaryLabelValue)
            }
            @Suppress("UNCHECKED_CAST")
            val secondaryLabelState: State<Float> = secondaryLabelValue as State<Float>

            // Reading .value here makes this composition track both label states. A change in
            // either one recomposes this block and feeds the new value in as a key.
            val labelOffset: Float = readLabelOffset(primaryLabelState)
            val clickIndex: Float = readBarOffset(secondaryLabelState)
            val barOffsetInvalid: Boolean = composer.changed(labelOffset) or composer.changed(clickIndex) or composer.changed(chartHeightPx)
            var barOffsetValue: Any? = composer.rememberedValue()
            if (barOffsetInvalid || barOffsetValue === Composer.Empty) {
                // The states themselves are passed rather than their values, so the plot height
                // follows them between rebuilds as well.
                barOffsetValue = derivedStateOf(PlotHeightCalculation(chartHeightPx, primaryLabelState, secondaryLabelState))
                composer.updateRememberedValue(barOffsetValue)
            }
            @Suppress("UNCHECKED_CAST")
            val plotHeightState: State<Float> = barOffsetValue as State<Float>

            // The baseline is keyed like the plot height plus maxKey. rangeState is passed only as
            // a State and is not a key.
            val primaryLabelKey: Float = readLabelOffset(primaryLabelState)
            val secondaryLabelKey: Float = readBarOffset(secondaryLabelState)
            val maxKey: Float = readMax(this.maxState)
            val labelOffsetInvalid: Boolean = composer.changed(primaryLabelKey) or composer.changed(secondaryLabelKey) or
                composer.changed(chartHeightPx) or composer.changed(maxKey)
            var labelOffsetValue: Any? = composer.rememberedValue()
            if (labelOffsetInvalid || labelOffsetValue === Composer.Empty) {
                labelOffsetValue = derivedStateOf(
                    BaselineCalculation(
                        chartHeightPx,
                        primaryLabelState,
                        secondaryLabelState,
                        this.rangeState,
                        this.maxState,
                    ),
                )
                composer.updateRememberedValue(labelOffsetValue)
            }
            @Suppress("UNCHECKED_CAST")
            val baselineState: State<Float> = labelOffsetValue as State<Float>

            // The grid step is rebuilt when the plot height, range or max value changes.
            // Between rebuilds the derived state follows its own reads.
            val topOffsetKey: Float = readTopOffset(plotHeightState)
            // Read here so that a gridRangeState change is both tracked and used as a key for the
            // grid step.
            val gridRangeKey: Float = readGridRange(this.gridRangeState)
            val gridStepMaxKey: Float = readMax(this.maxState)
            // If only one of the three key values changes, the whole grid step state is still
            // replaced.
            val valueOffsetInvalid: Boolean = composer.changed(topOffsetKey) or composer.changed(gridRangeKey) or composer.changed(gridStepMaxKey)
            var valueOffsetValue: Any? = composer.rememberedValue()
            if (valueOffsetInvalid || valueOffsetValue === Composer.Empty) {
                valueOffsetValue = derivedStateOf(
                    GridStepCalculation(this.density, plotHeightState, this.gridRangeState, this.maxState),
                )
                composer.updateRememberedValue(valueOffsetValue)
            }
            @Suppress("UNCHECKED_CAST")
            val gridStepState: State<Float> = valueOffsetValue as State<Float>

            val axisModifier: Modifier = androidx.compose.d.f.f.a(
                aG.a(
                    aG.b(Modifier, 0f, 1),
                    DpSize.a(readAxisWidth(this.axisWidthState)),
                ),
            )
            // The axis drawer is recreated when any captured input changes, so it always draws
            // with the current states.
            val axisInvalid: Boolean = composer.changed(this.lineColor) or composer.changed(this.axisWidthState) or
                // changed on the State objects compares the holders, not their values. Value
                // changes reach the drawer through the states it captures.
                composer.changed(gridStepState) or composer.changed(this.textMeasurer) or composer.changed(this.rangeState) or
                composer.changed(baselineState) or composer.changed(plotHeightState)
            // The drawer lives in a slot of its own, after the five derived states. Moving any of
            // these blocks would shift every later slot.
            var axisDrawer: Any? = composer.rememberedValue()
            if (axisInvalid || axisDrawer === Composer.Empty) {
                axisDrawer = ValueAxisDrawer(
                    this.lineColor,
                    this.axisWidthState,
                    gridStepState,
                    this.textMeasurer,
                    this.rangeState,
                    baselineState,
                    plotHeightState,
                )
                composer.updateRememberedValue(axisDrawer)
            }
            // Row holding the axis canvas and the scrollable bar area.
            val columnModifier: Modifier = l.a(composer, Modifier)
            // The horizontalScroll modifier is placed only on the Box. Whatever is emitted in the
            // Row before the Box is not scrolled.
            Row(columnModifier) {
                @Suppress("UNCHECKED_CAST")
                n.a(axisModifier, axisDrawer as (Any?) -> Unit, composer, 0)

                // Box with the scrollable labels and bars.
                val scrollModifier: Modifier = Modifier.horizontalScroll(this@ChartWithAxisContent.scrollState)
                val boxModifier: Modifier = l.a(composer, scrollModifier)
                Box(boxModifier) {
                    // The derived states go down as State objects, not values, so the grid drawer
                    // reads their current values.
                    LabelsAndBars(composer, contentWidthDp, gridStepState, baselineState, plotHeightState, barWidthPx, isWideBar, labelGapPx)
                }
            }
            if (isTraceInProgress()) {
            }
        } else {
            // Keeps everything recorded for this group from the previous pass, including the
            // nested slots, without reading any state.
            composer.skipToGroupEnd()
        }
    }

    /** The optional label canvas and the bar canvas, inside the scrolling box. */
    @Composable
    private fun LabelsAndBars(
        composer: Composer,
        contentWidthDp: Float,
        gridStepState: State<Float>,
        baselineState: State<Float>,
        plotHeightState: State<Float>,
        barWidthPx: Float,
        isWideBar: Boolean,
        labelGapPx: Float,
    ) {
        if (this.showLabels) {
            // Each branch has its own replace-group key. When showLabels toggles, the grid drawer
            // slot is dropped or created rather than mismatched with the bar slots after it.
            composer.startReplaceGroup(250903513)
            // Sized from contentWidthDp, the same width as the bar canvas, so labels and bars scroll
            // together.
            val labelsModifier: Modifier = y_2.a(aG.a(aG.b(Modifier, 0f, 1), contentWidthDp), -1f)
            // Same rule as the axis drawer: the state holders and lineColor are the keys, and the
            // values are read through the states.
            val gridInvalid: Boolean = composer.changed(gridStepState) or composer.changed(this.rangeState) or
                composer.changed(baselineState) or composer.changed(plotHeightState) or composer.changed(this.lineColor)
            var gridDrawer: Any? = composer.rememberedValue()
            if (gridInvalid || gridDrawer === Composer.Empty) {
                gridDrawer = BarGridDrawer(
                    gridStepState,
                    this.lineColor,
                    this.rangeState,
                    baselineState,
                    plotHeightState,
                )
                composer.updateRememberedValue(gridDrawer)
            }
            @Suppress("UNCHECKED_CAST")
            n.a(labelsModifier, gridDrawer as (Any?) -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            // An empty group keeps the branch structure symmetric when labels are hidden.
            composer.startReplaceGroup(251608887)
            composer.endReplaceGroup()
        }

        // These reads subscribe this composition, so a change in top offset, baseline, range or
        // progress recomposes it. Each such change rebuilds barsDrawer, for example on every step
        // of a progress animation.
        val topOffset: Float = readTopOffset(plotHeightState)
        val groupOffset: Float = readGroupOffset(baselineState)
        val range: Float = readRange(this.rangeState)
        val progress: Float = readProgress(this.progressState)
        composer.startReplaceGroup(1131571171)
        val baseModifier: Modifier = this.modifier
        // An empty bars list, or one where no bar has onClick, leaves the modifier without gesture
        // handling.
        val hasClickableBars: Boolean = this.bars.any { bar -> bar.onClick != null }
        val barsModifier: Modifier = androidx.compose.d.f.f.a(aG.a(baseModifier, contentWidthDp)).then(
            if (!hasClickableBars) {
                Modifier
            } else {
                // The selection gesture is given bars, barWidthPx, range and groupOffset in its
                // list, and the click gesture only bars and barWidthPx. barGap and selectedIndex
                // are captured by both but listed by neither.
                M.a(
                    M.a(
                        Modifier,
                        listOf(this.bars, barWidthPx, range, groupOffset),
                        BarSelectionGesture(
                            this.barGap,
                            this.bars,
                            barWidthPx,
                            range,
                            groupOffset,
                            this.selectedIndex,
                        ),
                    ),
                    listOf(this.bars, barWidthPx),
                    BarClickGesture(this.bars, barWidthPx, this.barGap),
                )
            },
        )
        // changedInstance compares bars by identity. A new list with equal contents rebuilds the
        // drawer, while a list changed in place does not.
        val barsInvalid: Boolean = composer.changed(this.barGap) or composer.changedInstance(this.bars) or
            composer.changed(this.selectedIndex) or composer.changed(range) or composer.changed(topOffset) or
            composer.changed(this.textMeasurer) or composer.changed(isWideBar) or composer.changed(barWidthPx) or
            composer.changed(groupOffset) or composer.changed(labelGapPx) or composer.changed(progress) or
            composer.changed(this.color)
        var barsDrawer: Any? = composer.rememberedValue()
        if (barsInvalid || barsDrawer === Composer.Empty) {
            barsDrawer = BarsDrawer(
                this.barGap,
                this.bars,
                range,
                topOffset,
                this.textMeasurer,
                isWideBar,
                barWidthPx,
                groupOffset,
                labelGapPx,
                progress,
                this.color,
                this.selectedIndex,
            )
            // The drawer captures progress and the other values as they are on this pass. A newer
            // value needs a rebuild, which the keys above trigger.
            composer.updateRememberedValue(barsDrawer)
        }
        @Suppress("UNCHECKED_CAST")
        n.a(barsModifier, barsDrawer as (Any?) -> Unit, composer, 0)
        // Closes the group opened before barsModifier; it must pair with that startReplaceGroup on
        // every path.
        composer.endReplaceGroup()
    }

    /**
     * Each reader only returns state.value. Calling one during composition registers a read of
     * that state.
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

        private fun readMax(state: State<Float>): Float {
            return state.value
        }

        private fun readGridRange(state: State<Float>): Float {
            return state.value
        }

        private fun readRange(state: State<Float>): Float {
            return state.value
        }

        private fun readProgress(state: State<Float>): Float {
            return state.value
        }

        /** The axis size, packed as the shipped build passes a DpSize: width in the high 32 bits, height in the low. */
        private fun readAxisWidth(state: State<DpSize>): Long {
            val size: DpSize = state.value
            // Example: width 48 and height 0 puts the bits of 48f in the high half and zero in the
            // low half. The mask stops a height whose raw bits have the sign bit set from filling
            // the high half through sign extension.
            return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
