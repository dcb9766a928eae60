package com.branotro.nrskmp.components

import androidx.compose.b.ax
import androidx.compose.b.d.aG
import androidx.compose.b.d.a
import androidx.compose.b.d.b
import androidx.compose.b.d.o
import androidx.compose.b.n
import androidx.compose.d.a
import androidx.compose.d.b
import androidx.compose.d.k.d.M
import androidx.compose.d.l
import androidx.compose.d.q_2
import androidx.compose.d.x.R
import androidx.compose.d.y.a
import androidx.compose.d.y.b
import androidx.compose.d.y.c
import androidx.compose.d.y.d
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
 * Content of the chart with a fixed axis column and a scrollable area of group labels and bars. It
 * builds the derived label and offset states, then emits the axis canvas, the optional label
 * canvas and the bar canvas.
 */
class ChartWithAxisContent(
    private val density: androidx.compose.d.y.c_2,
    private val barListState: SnapshotStateList<Float>,
    private val axisWidthState: State<DpSize>,
    private val textStyle: R,
    scrollOffset: Float,
    private val labelGap: Float,
    private val readBarList: State<Float>,
    private val scrollPosition: State<Float>,
    private val zoomLevel: State<Float>,
    private val lineColor: Color,
    private val scrollState: ax,
    private val showLabels: Boolean,
    private val gridAlpha: State<Float>,
    private val useFixedWidth: Boolean,
    private val barWidth: Float,
    private val barSpacing: Float,
    private val groupValues: List<List<Float>>,
    private val groupSpacing: Float,
    private val groupLabels: List<String>,
    private val modifier: q_2,
    private val bars: List<Charts.Bar>,
    private val baseline: Float,
    private val selectedIndex: MutableState<Int?>,
    private val color: Color,
) {
    // The passed offset is not kept; label space is always measured from zero.
    private val scrollOffset: Float = 0f

    /**
     * Called from the BoxWithConstraints content with the current composer and changed flags 0.
     */
    @Composable
    operator fun invoke(p1: o, p2: Composer, p3: Int) {
        var it: Composer = p2
        var `$changed`: Int = p3
        // When the caller passed no state for p1, compare it here: 4 marks it changed, 2
        // unchanged.
        if ((p3 and 6) == 0) {
            `$changed` = `$changed` or if (it.changed(p1)) 4 else 2
        }
        // Runs the body only when p1 changed or a recompose is forced. Otherwise skipToGroupEnd
        // keeps the previous output.
        if (it.shouldExecute((`$changed` and 19) != 18, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1509480661,
                    `$changed`,
                    -1,
                    "com.branotro.nrskmp.components.ChartWithAxis.<anonymous> (BarCharts.kt:1191)",
                )
            }
            val boxWidthPx: Float = p1.a()
            val axisWidthPx: Long = readAxisWidth(this.axisWidthState)
            // Bar width in dp. With useFixedWidth the width left after the axis and the gaps is
            // split over the groups, so box 400, axis 40, spacing 8 and 4 groups give (400 - 40 -
            // 8*5) / 4 = 80. barWidth is the floor and 120 the ceiling, so a narrow box never
            // shrinks a bar below barWidth.
            val coerceAtLeast: Float = androidx.compose.d.y.g.d(
                if (this.useFixedWidth) androidx.compose.d.y.g.c(androidx.compose.d.y.g.c(androidx.compose.d.y.g.c(boxWidthPx - androidx.compose.d.y.j.a(axisWidthPx)) - androidx.compose.d.y.g.c(this.barSpacing * (this.groupValues.size + 1))) / this.groupValues.size) else this.barWidth,
            ).coerceIn(
                androidx.compose.d.y.g.d(this.barWidth),
                androidx.compose.d.y.g.d(androidx.compose.d.y.g.c(120f)),
            ).a()
            // Bar width converted from dp to pixels with the current density. Hit testing and
            // drawing both use this pixel value.
            val barWidthPx: Float = this.density.a(coerceAtLeast)
            val dimen: Float = androidx.compose.d.y.g.c(4f)
            val heightPx: Float = this.density.a(dimen)
            val chartHeightPx: Float = this.density.a(p1.b())
            // Scrollable content width: one (bar + groupSpacing) slot per group label plus a
            // closing gap, but never less than the box minus the axis. Width 80, gap 8 and 3
            // labels give 88*3 + 8 = 272; if the box minus the axis is 360, 360 is used so the
            // content fills the visible area.
            val offsetPx: Float = androidx.compose.d.y.g.c(
                androidx.compose.d.y.g.c(androidx.compose.d.y.g.c(androidx.compose.d.y.g.c(coerceAtLeast + this.groupSpacing) * this.groupLabels.size) + this.groupSpacing)
                    .coerceAtLeast(androidx.compose.d.y.g.c(p1.a() - androidx.compose.d.y.j.a(readAxisWidth(this.axisWidthState)))),
            )
            // compare is true when the bar is at least 90 dp wide. Labels get the wider of the bar
            // width and 90 dp, converted to pixels in by.
            val compare: Boolean = androidx.compose.d.y.g.a(coerceAtLeast, androidx.compose.d.y.g.c(90f)) >= 0
            val compare2: Float = if (compare) coerceAtLeast else androidx.compose.d.y.g.c(90f)
            val by: Constraints = androidx.compose.d.y.b.a(0, this.density.b(compare2), 0, 0, 13)

            // Only barListState, compare and by decide when this derived state is rebuilt. Other
            // captured values keep their first remembered values until one of these three changes.
            val primaryLabelInvalid: Boolean = it.changed(this.barListState) or it.changed(compare) or it.changed(by)
            var primaryLabelValue: Any? = it.rememberedValue()
            // Remembered slots are read in call order, so every remember block here must run on
            // every pass in the same order. Composer.Empty marks the first composition.
            if (primaryLabelInvalid || primaryLabelValue === Composer.Empty) {
                primaryLabelValue = derivedStateOf(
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
                it.updateRememberedValue(primaryLabelValue)
            }
            @Suppress("UNCHECKED_CAST")
            val primaryLabelState: State<Float> = primaryLabelValue as State<Float>

            val secondaryLabelInvalid: Boolean = it.changed(this.barListState) or it.changed(compare) or it.changed(by)
            var secondaryLabelValue: Any? = it.rememberedValue()
            if (secondaryLabelInvalid || secondaryLabelValue === Composer.Empty) {
                secondaryLabelValue = derivedStateOf(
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
                it.updateRememberedValue(secondaryLabelValue)
            }
            @Suppress("UNCHECKED_CAST")
            val secondaryLabelState: State<Float> = secondaryLabelValue as State<Float>

            // Reading the values here subscribes this scope to both label states. The values also
            // key the bar offset cache, so a new label size rebuilds it.
            val labelOffset: Float = readLabelOffset(primaryLabelState)
            val clickIndex: Float = readBarOffset(secondaryLabelState)
            val barOffsetInvalid: Boolean = it.changed(labelOffset) or it.changed(clickIndex) or it.changed(chartHeightPx)
            var barOffsetValue: Any? = it.rememberedValue()
            if (barOffsetInvalid || barOffsetValue === Composer.Empty) {
                // Depends on both label states and the chart height.
                barOffsetValue = derivedStateOf(BarOffsetCalculation(chartHeightPx, primaryLabelState, secondaryLabelState))
                it.updateRememberedValue(barOffsetValue)
            }
            @Suppress("UNCHECKED_CAST")
            val barOffsetState: State<Float> = barOffsetValue as State<Float>

            val primaryLabelKey: Float = readLabelOffset(primaryLabelState)
            val secondaryLabelKey: Float = readBarOffset(secondaryLabelState)
            val scrollPositionKey: Float = readScrollPosition(this.scrollPosition)
            val labelOffsetInvalid: Boolean = it.changed(primaryLabelKey) or it.changed(secondaryLabelKey) or
                it.changed(chartHeightPx) or it.changed(scrollPositionKey)
            var labelOffsetValue: Any? = it.rememberedValue()
            if (labelOffsetInvalid || labelOffsetValue === Composer.Empty) {
                labelOffsetValue = derivedStateOf(
                    LabelOffsetCalculation(
                        chartHeightPx,
                        primaryLabelState,
                        secondaryLabelState,
                        this.readBarList,
                        this.scrollPosition,
                    ),
                )
                it.updateRememberedValue(labelOffsetValue)
            }
            @Suppress("UNCHECKED_CAST")
            val labelOffsetState: State<Float> = labelOffsetValue as State<Float>

            // The value offset is rebuilt when the top offset, zoom or scroll position changes.
            // Between rebuilds the derived state follows its own reads.
            val topOffsetKey: Float = readTopOffset(barOffsetState)
            val zoomLevelKey: Float = readZoomLevel(this.zoomLevel)
            val scrollPositionKey2: Float = readScrollPosition(this.scrollPosition)
            val valueOffsetInvalid: Boolean = it.changed(topOffsetKey) or it.changed(zoomLevelKey) or it.changed(scrollPositionKey2)
            var valueOffsetValue: Any? = it.rememberedValue()
            if (valueOffsetInvalid || valueOffsetValue === Composer.Empty) {
                valueOffsetValue = derivedStateOf(
                    ValueOffsetCalculation(this.density, barOffsetState, this.zoomLevel, this.scrollPosition),
                )
                it.updateRememberedValue(valueOffsetValue)
            }
            @Suppress("UNCHECKED_CAST")
            val valueOffsetState: State<Float> = valueOffsetValue as State<Float>

            val menuBarsEditor: q_2 = androidx.compose.d.f.f.a(
                aG.a(
                    aG.b(q_2.b, 0f, 1),
                    androidx.compose.d.y.j.a(readAxisWidth(this.axisWidthState)),
                ),
            )
            // The grid drawer is recreated when any captured input changes, so it always draws
            // with the current states.
            val gridInvalid: Boolean = it.changed(this.lineColor) or it.changed(this.axisWidthState) or
                it.changed(valueOffsetState) or it.changed(this.textStyle) or it.changed(this.readBarList) or
                it.changed(labelOffsetState) or it.changed(barOffsetState)
            var gridDrawer: Any? = it.rememberedValue()
            if (gridInvalid || gridDrawer === Composer.Empty) {
                gridDrawer = GridLineDrawer(
                    this.lineColor,
                    this.axisWidthState,
                    valueOffsetState,
                    this.textStyle,
                    this.readBarList,
                    labelOffsetState,
                    barOffsetState,
                )
                it.updateRememberedValue(gridDrawer)
            }
            // Row holding the axis canvas and the scrollable bar area.
            val columnModifier: q_2 = l.a(it, q_2.b)
            Row(columnModifier) {
                @Suppress("UNCHECKED_CAST")
                n.a(menuBarsEditor, gridDrawer as (Any?) -> Unit, it, 0)

                // Box with the scrollable labels and bars.
                val rulerLineThicknessX2: q_2 = q_2.b.horizontalScroll(this@ChartWithAxisContent.scrollState)
                val boxModifier: q_2 = l.a(it, rulerLineThicknessX2)
                Box(boxModifier) {
                    LabelsAndBars(it, offsetPx, valueOffsetState, labelOffsetState, barOffsetState, barWidthPx, compare, heightPx)
                }
            }
            if (isTraceInProgress()) {
            }
        } else {
            it.skipToGroupEnd()
        }
    }

    /** The optional label canvas and the bar canvas, inside the scrolling box. */
    @Composable
    private fun LabelsAndBars(
        it: Composer,
        offsetPx: Float,
        valueOffsetState: State<Float>,
        labelOffsetState: State<Float>,
        barOffsetState: State<Float>,
        barWidthPx: Float,
        compare: Boolean,
        heightPx: Float,
    ) {
        // Each branch uses its own group key. The empty else group keeps the slot layout in
        // step when showLabels flips.
        if (this.showLabels) {
            it.startReplaceGroup(250903513)
            // Sized from offsetPx, the same width as the bar canvas, so labels and bars scroll
            // together.
            val heightRxToIns: q_2 = y_2.a(aG.a(aG.b(q_2.b, 0f, 1), offsetPx), -1f)
            val labelsInvalid: Boolean = it.changed(valueOffsetState) or it.changed(this.readBarList) or
                it.changed(labelOffsetState) or it.changed(barOffsetState) or it.changed(this.lineColor)
            var labelsDrawer: Any? = it.rememberedValue()
            if (labelsInvalid || labelsDrawer === Composer.Empty) {
                labelsDrawer = AxisLabelDrawer(
                    valueOffsetState,
                    this.lineColor,
                    this.readBarList,
                    labelOffsetState,
                    barOffsetState,
                )
                it.updateRememberedValue(labelsDrawer)
            }
            @Suppress("UNCHECKED_CAST")
            n.a(heightRxToIns, labelsDrawer as (Any?) -> Unit, it, 0)
            it.endReplaceGroup()
        } else {
            it.startReplaceGroup(251608887)
            it.endReplaceGroup()
        }

        val topOffset: Float = readTopOffset(barOffsetState)
        val groupOffset: Float = readGroupOffset(labelOffsetState)
        val barListValue: Float = readBarList(this.readBarList)
        val gridAlphaValue: Float = readGridAlpha(this.gridAlpha)
        it.startReplaceGroup(1131571171)
        val barsEditor: q_2 = this.modifier
        // Input handlers are attached only when at least one bar has an onClick. Otherwise the
        // bar canvas gets the plain modifier.
        val heightPx2: Boolean = this.bars.any { bar -> bar.onClick != null }
        val modifiersToApplyLineCap: q_2 = androidx.compose.d.f.f.a(aG.a(barsEditor, offsetPx)).a(
            if (!heightPx2) {
                q_2.b
            } else {
                M.a(
                    M.a(
                        q_2.b,
                        listOf(this.bars, barWidthPx, barListValue, groupOffset),
                        BarSelectionGesture(
                            this.baseline,
                            this.bars,
                            barWidthPx,
                            barListValue,
                            groupOffset,
                            this.selectedIndex,
                        ),
                    ),
                    listOf(this.bars, barWidthPx),
                    BarClickGesture(this.bars, barWidthPx, this.baseline),
                )
            },
        )
        // changedInstance compares bars by identity, so a new list with equal contents still
        // rebuilds the drawer.
        val barsInvalid: Boolean = it.changed(this.baseline) or it.changedInstance(this.bars) or
            it.changed(this.selectedIndex) or it.changed(barListValue) or it.changed(topOffset) or
            it.changed(this.textStyle) or it.changed(compare) or it.changed(barWidthPx) or
            it.changed(groupOffset) or it.changed(heightPx) or it.changed(gridAlphaValue) or
            it.changed(this.color)
        var barsDrawer: Any? = it.rememberedValue()
        if (barsInvalid || barsDrawer === Composer.Empty) {
            barsDrawer = BarsDrawer(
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
            it.updateRememberedValue(barsDrawer)
        }
        @Suppress("UNCHECKED_CAST")
        n.a(modifiersToApplyLineCap, barsDrawer as (Any?) -> Unit, it, 0)
        it.endReplaceGroup()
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

        /** The axis size, packed as the shipped build passes a DpSize: width in the high 32 bits, height in the low. */
        private fun readAxisWidth(state: State<DpSize>): Long {
            val size: DpSize = state.value
            return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
