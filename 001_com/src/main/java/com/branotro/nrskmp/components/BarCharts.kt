/*
 * Renders pie, bar, grouped-bar and line/point charts in Jetpack Compose from lists of Charts
 * entries, with hover selection and tap handling. The framed charts turn their entries into
 * ChartChange snapshots and share ChartFrame. ChartFrame works out the value range and Y-axis
 * ticks (computeTicks) and runs a 0-to-1 entry animation. It then hands the chart body the floor
 * value, range, label sizes and progress. Bar and point heights in those bodies come from
 * computeStep, which maps a value measured from the floor onto pixels above a bottom edge.
 * Selection is a MutableState<Int?> that gesture handlers write and drawing code reads.
 */
package com.branotro.nrskmp.components

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.d.h.a
import androidx.compose.d.h.b
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.d.k.d.a
import kotlin.ranges.coerceAtLeast
import androidx.compose.d.k.d.c
import androidx.compose.d.k.d.e
import androidx.compose.d.k.d.f
import androidx.compose.d.k.d.g
import kotlin.ranges.coerceIn
import androidx.compose.d.y.a
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.color.hslFromArgb
import com.branotro.nrskmp.components.BarCharts.longestString
import com.branotro.nrskmp.layout.ChartContainer
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Holds the point hit-test gestures and small value helpers. PointChart builds both gesture
 * classes from the range, baseline, plot height and step width it computes for drawing.
 */
object BarCharts {

    /**
     * Runs the onClick of the first point, in list order, whose computed top lies within
     * a(Dp(48f)) of the tap. A tap that hits nothing, or hits a point without onClick, does
     * nothing. The x of point i is (i + 1) * barSpacing - startOffset, so with barSpacing 48 and
     * startOffset 6 the first point is tested at x = 42.
     */
    internal class PointTapGesture(
        private val bars: List<Charts.PointBar>,
        private val maxQuantity: Float,
        private val baseY: Float,
        private val barHeightScale: Float,
        private val barSpacing: Float,
        private val startOffset: Float
    ) : PointerInputEventHandler {

        /**
         * detectTapGestures calls the block once per completed tap, and each call walks the points
         * from the start again.
         */
        override suspend fun PointerInputScope.invoke() {
            detectTapGestures { offset ->
                var pointX = 0f
                var bar: Charts.PointBar? = null
                for (pointBar in bars) {
                    val value = pointBar.value
                    // A zero maxQuantity puts every point on baseY instead of dividing by zero.
                    // Otherwise height grows linearly: value 25 of 100 with barHeightScale 300
                    // sits 75 px above baseY. Hit positions use full values and ignore the entry
                    // animation.
                    val barHeight = if (maxQuantity == 0f) 0f else (value / maxQuantity) * barHeightScale
                    val barTop = baseY - barHeight
                    // Positions are packed: x float bits in the high half, y float bits in the low half
                    val topPoint = Offset(((pointX + barSpacing - startOffset).toRawBits().toLong() shl 32) or (barTop.toRawBits().toLong() and 0xffffffffL))

                    // Euclidean distance from tap to point is compared against a(Dp(48f)). The
                    // first point inside that distance wins, even when a later one is nearer.
                    if (sqrt((Float.fromBits((offset.a() shr 32).toInt()) - Float.fromBits((topPoint.a() shr 32).toInt())).pow(2) + (Float.fromBits(offset.a().toInt()) - Float.fromBits(topPoint.a().toInt())).pow(2)) <= a(Dp(48f))) {
                        bar = pointBar
                        break
                    }
                    // Advanced only after the test, which is why point i is tested at (i + 1) *
                    // barSpacing before the startOffset shift.
                    pointX += barSpacing
                }

                if (bar != null) {
                    bar.onClick?.invoke()
                }
            }
        }
    }

    /**
     * Hover counterpart of PointTapGesture. It writes into selectionState the index of the point
     * under the pointer, using the same position formula and the same distance limit.
     */
    internal class PointSelectionGesture(
        private val bars: List<Charts.PointBar>,
        private val maxQuantity: Float,
        private val baseY: Float,
        private val barHeightScale: Float,
        private val barSpacing: Float,
        private val startOffset: Float,
        private val selectionState: MutableState<Int?>
    ) : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            awaitPointerEventScope {
                // One selection loop is created per pointer-input session and runs inside this
                // single awaitPointerEventScope. It lasts until the pointerInput coroutine is
                // cancelled, for example when PointChart's key list changes.
                val nearestBarSelection = NearestPointSelection(bars, maxQuantity, baseY, barHeightScale, barSpacing, startOffset, selectionState)
                with(nearestBarSelection) { invoke() }
            }
        }
        /**
         * Keeps its own copy of the geometry for the loop. It picks the first point within range
         * in list order, not the closest one.
         */
        private class NearestPointSelection(
            private val bars: List<Charts.PointBar>,
            private val maxQuantity: Float,
            private val baseY: Float,
            private val barHeightScale: Float,
            private val barSpacing: Float,
            private val startOffset: Float,
            private val selectionState: MutableState<Int?>
        ) {
            suspend fun AwaitPointerEventScope.invoke() {
                // Never exits on its own; only cancellation of the enclosing coroutine ends it.
                while (true) {
                    val event = awaitPointerEvent()
                    // With no changes in the event, the position falls back to Offset.Zero.
                    val pos = Offset(event.a().firstOrNull()?.c() ?: Offset.b())

                    // Events of type e() recompute the selection and events of type g() clear it.
                    // Any other event type leaves the selection as it is.
                    when (event.f()) {
                        PointerEventType.e() -> {
                            var selected: Int? = null
                            var xNow = 0f
                            // Same walk as the tap gesture: index i is tested at x = (i + 1) *
                            // barSpacing - startOffset and y = baseY minus its scaled height.
                            for ((index, bar) in bars.withIndex()) {
                                val barHeight = if (maxQuantity == 0f) 0f else (bar.value / maxQuantity) * barHeightScale
                                val barTop = baseY - barHeight
                                // Positions are packed: x float bits in the high half, y float bits in the low half
                                val barCenter = Offset(((xNow + barSpacing - startOffset).toRawBits().toLong() shl 32) or (barTop.toRawBits().toLong() and 0xffffffffL))
                                if (sqrt((Float.fromBits((pos.a() shr 32).toInt()) - Float.fromBits((barCenter.a() shr 32).toInt())).pow(2) + (Float.fromBits(pos.a().toInt()) - Float.fromBits(barCenter.a().toInt())).pow(2)) <= a(Dp(48f))) {
                                    // A point without onClick is never selected, so hovering it
                                    // clears any earlier selection.
                                    selected = if (bar.onClick != null) index else null
                                    break
                                }
                                xNow += barSpacing
                            }
                            // The state is written only when the resulting index differs from the
                            // stored one.
                            if (selectionState.value != selected) {
                                selectionState.value = selected
                            }
                        }
                        PointerEventType.g() -> {
                            if (selectionState.value != null) {
                                selectionState.value = null
                            }
                        }
                    }
                }
            }
        }
    }

    /** Angle in degrees (0..360) of [point] around [center], or null when [point] lies outside [radius]. */
    fun hitTestAngle(point: Offset, center: Offset, radius: Float): Float? {
        val dx = point.x - center.x
        val dy = point.y - center.y
        // The boundary is inclusive: a point exactly at radius still gets an angle.
        if (sqrt(dx * dx + dy * dy) > radius) return null
        // atan2 works on screen coordinates, where y grows downward. So 0 degrees points right and
        // angles grow clockwise: a point straight below center has dx 0 and dy 10, giving 90.
        var angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        // Folds the -180..0 half onto 180..360, so -90 (straight up) becomes 270.
        if (angle < 0f) angle += 360f
        return angle
    }

    /**
     * On a tie the first of the longest arguments wins; with no arguments the result is "".
     */
    fun longestString(vararg s: String) = s.maxByOrNull { it.length } ?: ""

    /**
     * This and getMinValue return 0f for an empty list instead of throwing.
     */
    fun getMaxValue(values: List<Float>) = values.maxOrNull() ?: 0f

    fun getMinValue(values: List<Float>) = values.minOrNull() ?: 0f
}

//region ── Data helpers ────────────────────────────────────────────────

private fun <T : Charts> toChartItems(list: List<T>): List<ChartChange> =
    list.map { item ->
        when (val chart: Charts = item) {
            is Charts.Arc -> toArcItem(chart)
            is Charts.Bar -> toBarItem(chart)
            is Charts.MultiBar -> ChartChange.MultiBarChange(chart.key, chart.bars.map { toBarItem(it) })
            is Charts.PointBar -> toPointItem(chart)
            is Charts.MultiPointBar -> ChartChange.MultiPointBarChange(
                chart.points.map { toPointItem(it) },
                chart.colorStroke,
                chart.colorFill,
            )
        }
    }

/**
 * Copies only drawing data. The arc's onClick is not carried over, so ChartChange snapshots cannot
 * trigger clicks; toPointItem drops it the same way.
 */
private fun toArcItem(it: Charts.Arc) =
    ChartChange.ArcChange(it.startAngle, it.sweep, it.label, it.color)

private fun toBarItem(it: Charts.Bar) =
    ChartChange.BarChange(it.label, it.value, it.color)

private fun toPointItem(it: Charts.PointBar) =
    ChartChange.PointBarChange(it.label, it.value)

/**
 * Largest value over the entries, recursing into grouped bars and series. Arcs count as 0, and an
 * empty list or empty group gives 0, so any arc or empty group keeps the result at or above 0.
 * Example: [Bar(-5), MultiBar([Bar(3), Bar(7)])] gives 7.
 */
private fun computeMax(list: List<Charts>): Float {
    if (list.isEmpty()) return 0f
    return list.map { chart ->
        when (chart) {
            is Charts.Arc -> 0f
            is Charts.Bar -> chart.value
            is Charts.MultiBar -> computeMax(chart.bars)
            is Charts.PointBar -> chart.value
            is Charts.MultiPointBar -> computeMax(chart.points)
        }
    }.max()
}

/**
 * Mirror of computeMax using min. Arcs and empty groups count as 0 and keep the result at or below
 * 0.
 */
private fun computeMin(list: List<Charts>): Float {
    if (list.isEmpty()) return 0f
    return list.map { chart ->
        when (chart) {
            is Charts.Arc -> 0f
            is Charts.Bar -> chart.value
            is Charts.MultiBar -> computeMin(chart.bars)
            is Charts.PointBar -> chart.value
            is Charts.MultiPointBar -> computeMin(chart.points)
        }
    }.min()
}

//endregion

//region ── Pie Chart ────────────────────────────────────────────────────

/**
 * Draws a pie chart from a list of [Charts.Arc] entries.
 * Pointer input (hover highlighting and taps) is only attached when at least one arc has a click handler.
 */
@Composable
fun PieChart(
    list: List<Charts.Arc>,
    chartSize: DpSize,
    content: @Composable () -> Unit = ChartContentDefaults.pieChart,
) {
    // An empty list shows content in place of the chart, and none of the state below is created.
    if (list.isEmpty()) return content()

    val textMeasurer = rememberTextMeasurer()
    val labelStyle = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSurface)
    // The draw block writes radius and center on each draw, and the pointer handlers read them
    // through these state objects. Hit tests therefore use the last drawn geometry.
    val radiusState = rememberSaveable { mutableFloatStateOf(0f) }
    var radius by radiusState
    val centerState = remember { mutableStateOf(Offset.Zero) }
    var center by centerState
    // Runs from 0 to 360. Each arc starts opening once the value passes the arc's startAngle.
    val animatable = remember { Animatable(0f) }
    val selectedState = remember { mutableStateOf<Int?>(null) }
    val selectedIndex by selectedState
    // ArcChange is a data class, so arcs compares by content. The LaunchedEffect below restarts
    // only when arc data changes, not on every recomposition.
    val arcs = list.map { toArcItem(it) }

    LaunchedEffect(arcs) {
        animatable.snapTo(0f)
        animatable.animateTo(360f, tween(1000))
    }

    // If no arc has a click handler, no pointer input is attached, so there is no hover highlight
    // either.
    val hasClickable = list.any { it.onClick != null }
    Canvas(
        modifier = Modifier.size(chartSize).clipToBounds().then(
            if (!hasClickable) {
                Modifier
            } else {
                Modifier
                    .pointerInput(list) {
                        awaitPointerEventScope {
                            // The hover loop shares centerState, radiusState and selectedState
                            // with the draw block; the tap callback gets the same three states.
                            with(ArcSelectionLambda(list, centerState, radiusState, selectedState)) { invoke() }
                        }
                    }
                    .pointerInput(list) {
                        detectTapGestures(onTap = ArcTapCallback(this, list, centerState, radiusState, selectedState))
                    }
            }
        )
    ) {
        // The circle fills the smaller side of the canvas and sits in its middle.
        radius = size.minDimension / 2f
        center = Offset(size.width / 2f, size.height / 2f)
        for (index in list.indices) {
            val arc = list[index]
            // Labels are measured on every draw; arcs without a label get no legend row content.
            val labelLayout = if (arc.label != null) textMeasurer.measure(arc.label, labelStyle) else null
            // The selected arc is drawn flat in its own color. Every other arc, and all arcs while
            // nothing is selected, fades from a dark center (the arc color at lightness 0.1) to
            // its full color at the rim.
            val brush = Brush.radialGradient(
                0f to if (selectedIndex == null || index != selectedIndex) {
                    hslFromArgb(arc.color.toArgb()).copy(lightness = 0.1f).toColor()
                } else {
                    arc.color
                },
                1f to arc.color,
                center = center,
                radius = radius,
                tileMode = TileMode.Clamp,
            )
            // Subtracting 90 moves drawArc's 0 degrees from 3 o'clock to 12 o'clock. With
            // startAngle 90, sweep 120 and the animation at 150, the arc shows 60 degrees.
            // coerceIn needs sweep >= 0; a negative sweep makes it throw.
            drawArc(
                brush = brush,
                startAngle = arc.startAngle - 90f,
                sweepAngle = (animatable.value - arc.startAngle).coerceIn(0f, arc.sweep),
                useCenter = true,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(radius * 2f, radius * 2f),
                style = Fill,
            )
            // Legend rows stack down from the top, one per arc index, spaced by label height plus
            // 4 dp. The text ends 2 dp left of the square.
            if (labelLayout != null) {
                // Legend row: a colored square at the right edge with the label to its left
                drawRect(
                    color = arc.color,
                    topLeft = Offset(
                        size.width - labelLayout.size.height,
                        index * (labelLayout.size.height + 4.dp.toPx()),
                    ),
                    size = Size(labelLayout.size.height.toFloat(), labelLayout.size.height.toFloat()),
                )
                drawText(
                    textLayoutResult = labelLayout,
                    color = labelStyle.color,
                    topLeft = Offset(
                        size.width - labelLayout.size.height - labelLayout.size.width - 2.dp.toPx(),
                        index * (labelLayout.size.height + 4.dp.toPx()),
                    ),
                )
            }
        }
    }
}

//endregion

//region ── Shared chart frame ───────────────────────────────────────────

/**
 * Shared scaffolding of the bar and point charts: value range, Y axis ticks, label sizes,
 * the entry animation and the scrollable container that hosts [chart].
 * [labelRoom], when given, is kept free below the plot for the point labels.
 */
@Composable
private inline fun <T : Charts> ChartFrame(
    list: List<T>,
    scrollState: ScrollState,
    pointInset: Float,
    showGrid: Boolean,
    emptyContent: @Composable () -> Unit,
    labelRoom: Float? = null,
    crossinline chart: @Composable (
        items: List<ChartChange>,
        floorValue: Float,
        range: Float,
        labelWidthPx: Float,
        labelHeight: Float,
        progress: Float,
        textMeasurer: TextMeasurer,
    ) -> Unit,
) {
    // Empty input shows emptyContent and never calls chart, so every chart body can assume a
    // non-empty list.
    if (list.isEmpty()) {
        emptyContent()
    } else {
        // Keyed on list. A list unequal to the previous one rebuilds the items and, through the
        // keys below, the range, ticks, label width and entry animation.
        val items = remember(list) { toChartItems(list).toMutableStateList() }
        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()
        val axisColor = MaterialTheme.colorScheme.onSurface
        val animatable = remember { Animatable(0f) }
        val progress by animatable.asState()
        // The range comes from the original list, not from items. Because computeMax and
        // computeMin recurse, each inner value of a group or series counts.
        val maxValue by remember(items) { derivedStateOf { computeMax(list) } }
        val minValue by remember(items) { derivedStateOf { computeMin(list) } }
        // Five ticks are requested; computeTicks can return a few more or fewer, see there.
        val ticks by remember(maxValue, minValue) { derivedStateOf { computeTicks(minValue, maxValue, 5) } }
        // Axis label width is the measured width of the longer text of max and min. For example,
        // max 1000.0 and min -5.0 measure "1000.0". The width is turned into sp here and back into
        // px below.
        val labelWidth by remember(maxValue, minValue) {
            derivedStateOf {
                with(density) {
                    textMeasurer.measure(longestString(maxValue.toString(), minValue.toString())).size.width.toSp()
                }
            }
        }

        // Restarts progress from 0 to 1 over 1000 ms whenever items is rebuilt. Chart bodies
        // multiply values by progress, so bars and points grow out of zero.
        LaunchedEffect(items) {
            animatable.snapTo(0f)
            animatable.animateTo(1f, tween(1000))
        }

        val labelWidthPx = with(density) { labelWidth.toPx() }
        ChartContainer(modifier = Modifier.padding(4.dp), scrollState = scrollState) {
            // Unless labelRoom is given, one row of category labels is reserved at the bottom of
            // every chart canvas.
            val labelHeight = labelRoom ?: textMeasurer.measure(getLabel(list, textMeasurer)).size.height.toFloat()
            // Zero always lies inside the plotted range, since floorValue is at most 0 and the top
            // is at least 0. Values -20..80 give floorValue -20 and range 100; values 10..50 give
            // 0 and 50.
            val floorValue = min(minValue, 0f)
            val range = max(maxValue, 0f) - floorValue
            Canvas(Modifier.fillMaxSize()) {
                val bottom = size.height - labelHeight
                // Ticks use the same mapping as the chart bodies, and pointInset keeps that many
                // pixels free at the top. With bottom 400 and pointInset 6, the top of the range
                // lands at 400 - 394 = 6.
                ticks.forEach { tick ->
                    val y = computeStep(tick - floorValue, range, bottom, bottom - pointInset)
                    val layout = textMeasurer.measure(tick.toString(), TextStyle(color = axisColor))
                    // Tick text is centered vertically on its y at the left edge, in the
                    // labelWidthPx column that the chart bodies offset past.
                    drawText(layout, topLeft = Offset(0f, y - layout.size.height / 2f))
                    if (showGrid) {
                        drawLine(axisColor.copy(alpha = 0.2f), Offset(labelWidthPx, y), Offset(size.width, y))
                    }
                }
            }
            // The body is composed after the axis canvas and gets the same floor, range and label
            // sizes, so bars and points line up with the ticks.
            chart(items, floorValue, range, labelWidthPx, labelHeight, progress, textMeasurer)
        }
    }
}

//endregion

//region ── Bar Chart ────────────────────────────────────────────────────

/**
 * Draws a vertical bar chart with a value axis. Hovering a clickable bar selects it, and a tap
 * runs its onClick. [isExpanded] spreads the bars over the available width.
 */
@Composable
fun BarChart(
    list: List<Charts.Bar>,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable () -> Unit = ChartContentDefaults.barChart,
) {
    // An empty list shows content instead of the chart.
    if (list.isEmpty()) return content()

    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val values = list.map { it.value }
    // Keyed on list. The derived min, max, range and axis-size states and the entry animation are
    // keyed on this state list, so they all restart together when list changes.
    val barListState = remember(list) { values.toMutableStateList() }
    val maxState = remember(barListState) { derivedStateOf(MaxValueCalculation(values)) }
    val minState = remember(barListState) { derivedStateOf(MinValueCalculation(values)) }
    val rangeState = remember(barListState) { derivedStateOf(ValueRangeCalculation(minState, maxState)) }
    val axisSizeState = remember(barListState) { derivedStateOf(BarLabelLambda(textMeasurer, density, minState, maxState)) }
    val animatable = remember { Animatable(0f) }
    // The animation coroutine is relaunched whenever barListState is recreated, which follows
    // list.
    LaunchedEffect(barListState) { ProgressAnimationCoroutine(animatable).invoke(this) }
    // Plain remember, so the selection is not kept across configuration changes, unlike the
    // saveable selection of the framed charts.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    val lineColor = MaterialTheme.colorScheme.onSurface

    BoxWithConstraints(modifier) {
        // Each bar is passed as a one-value series, and a missing label is passed as an empty
        // string. The axis height comes from the measured axis label size converted to px.
        ChartWithAxisContent(
            density, barListState, axisSizeState, textMeasurer, 0f,
            with(density) { axisSizeState.value.height.toPx() },
            rangeState, maxState, rangeState, lineColor, scrollState, true, animatable.asState(), isExpanded,
            48f, 8f, values.map { listOf(it) }, 8f, list.map { it.label ?: "" }, Modifier.fillMaxHeight(),
            list, 8f, selectedIndex, lineColor,
        )(this, currentComposer, 0)
    }
}

/**
 * Draws a vertical bar chart with auto-generated Y-axis.
 * Supports tap-to-select individual bars.
 * A second form of [BarChart], drawn through [ChartFrame]; the screens call [BarChart].
 */
@Composable
private fun FramedBarChart(
    list: List<Charts.Bar>,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    showValues: Boolean = true,
    barWidth: Dp = 48.dp,
    barSpacing: Dp = 4.dp,
    showGrid: Boolean = false,
    content: @Composable () -> Unit = {},
) {
    if (list.isEmpty()) return content()

    // Kept across configuration changes. Tapping the selected bar again, or tapping outside every
    // bar, clears it.
    var selectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    val valueColor = MaterialTheme.colorScheme.onSurface

    ChartFrame(list, scrollState, 0f, showGrid, content) { items, floorValue, range, labelWidthPx, labelHeight, progress, textMeasurer ->
        val density = LocalDensity.current
        // One slot per entry: the bar plus the spacing, half of which sits on each side of the
        // bar.
        val slotWidth = barWidth + barSpacing
        Canvas(
            modifier = modifier
                .width(with(density) { labelWidthPx.toDp() } + slotWidth * items.size)
                .fillMaxHeight()
                .pointerInput(items) {
                    // Finds the tapped slot. With labelWidthPx 60 and 52 px slots, a tap at x =
                    // 170 gives (170 - 60) / 52 = 2.1, so index 2; tapping index 2 again sets
                    // null.
                    detectTapGestures { offset ->
                        val index = ((offset.x - labelWidthPx) / slotWidth.toPx()).toInt()
                        selectedIndex = if (index in items.indices && index != selectedIndex) index else null
                    }
                }
        ) {
            val bottom = size.height - labelHeight
            // baseline is the y of value 0. With floorValue -20, range 100 and bottom 400 it is
            // 400 - 20 / 100 * 400 = 320.
            val baseline = computeStep(-floorValue, range, bottom, bottom)
            // Entries that are not BarChange are skipped but still use up their slot, because left
            // comes from the index.
            items.forEachIndexed { index, item ->
                if (item !is ChartChange.BarChange) return@forEachIndexed
                val left = labelWidthPx + barSpacing.toPx() / 2f + index * slotWidth.toPx()
                // In the example above, a bar of 50 at full progress tops out at 400 - 70 / 100 *
                // 400 = 120. min(top, baseline) and abs keep the rect valid for bars below zero,
                // which hang down from baseline.
                val top = computeStep(item.quantity * progress - floorValue, range, bottom, bottom)
                drawRect(
                    color = item.color,
                    topLeft = Offset(left, min(top, baseline)),
                    size = Size(barWidth.toPx(), abs(baseline - top)),
                )
                // Value text sits right above the rect's upper edge. With showValues false, only
                // the selected bar gets one.
                if (showValues || selectedIndex == index) {
                    val layout = textMeasurer.measure(item.quantity.toString(), TextStyle(color = valueColor))
                    drawText(layout, topLeft = Offset(left, min(top, baseline) - layout.size.height))
                }
                // The category label is drawn at bottom, in the row ChartFrame reserved below the
                // plot.
                item.name?.let { label ->
                    drawText(
                        textMeasurer.measure(label, TextStyle(color = valueColor)),
                        topLeft = Offset(left, bottom),
                    )
                }
            }
        }
    }
}

//endregion

//region ── Multi-Bar Chart ──────────────────────────────────────────────

/**
 * Draws grouped bars: every [Charts.MultiBar] is a labelled group of its inner [Charts.Bar]
 * entries. A group with an onClick is selected and clicked as a whole.
 */
@Composable
fun MultiBarChart(
    list: List<Charts.MultiBar>,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable () -> Unit = ChartContentDefaults.multiBarChart,
) {
    // Shows content when there is nothing to draw, including a list whose groups are all empty.
    if (list.isEmpty() || list.all { it.bars.isEmpty() }) return content()

    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val barStates = remember(list) { list.toMutableStateList() }
    // The value scale spans every inner bar of every group.
    val values = list.flatMap { group -> group.bars.map { it.value } }
    val maxState = remember(barStates) { derivedStateOf(MaxValueCalculation(values)) }
    val minState = remember(barStates) { derivedStateOf(MinValueCalculation(values)) }
    val rangeState = remember(barStates) { derivedStateOf(ValueRangeCalculation(minState, maxState)) }
    val axisSizeState = remember(barStates) { derivedStateOf(BarLabelLambda(textMeasurer, density, minState, maxState)) }
    val animatable = remember { Animatable(0f) }
    LaunchedEffect(barStates) { ProgressAnimationCoroutine(animatable).invoke(this) }
    val progressState = animatable.asState()
    val selectedState = remember { mutableStateOf<Int?>(null) }
    val lineColor = MaterialTheme.colorScheme.onSurface
    // Empty groups are left out of the drawing, so they take no space.
    val groups = list.filter { it.bars.isNotEmpty() }

    BoxWithConstraints(modifier) {
        BarChartWithAxisContent(
            density, barStates, axisSizeState, groups, textMeasurer, 0f,
            with(density) { axisSizeState.value.height.toPx() },
            rangeState, maxState, rangeState, lineColor, scrollState, true, progressState, isExpanded,
            groups.map { it.bars.size }, 8.dp, values.size, 24.dp, values.size, 8.dp, groups, groups, groups,
            Modifier.fillMaxHeight(), groups, rangeState.value, selectedState, lineColor,
        )(this)
    }
}

/**
 * Draws grouped bars: every [Charts.MultiBar] is a labelled group of its inner [Charts.Bar] entries.
 * A second form of [MultiBarChart], drawn through [ChartFrame]; the screens call [MultiBarChart].
 */
@Composable
private fun FramedMultiBarChart(
    list: List<Charts.MultiBar>,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    showValues: Boolean = true,
    barWidth: Dp = 48.dp,
    barSpacing: Dp = 4.dp,
    showGrid: Boolean = false,
    content: @Composable () -> Unit = {},
) {
    val valueColor = MaterialTheme.colorScheme.onSurface
    // Bar count across all groups, used for the canvas width and for the tap index range.
    val totalBars = list.sumOf { it.bars.size }
    var selectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }

    // ChartFrame shows content for an empty list, so this body only runs with at least one group.
    ChartFrame(list, scrollState, 0f, showGrid, content) { items, floorValue, range, labelWidthPx, labelHeight, progress, textMeasurer ->
        val density = LocalDensity.current
        // Width fits one barSpacing before each bar plus one trailing barSpacing per group. Two
        // groups of 3 bars with 48 dp bars and 4 dp spacing give 6 * 48 + 4 * (6 + 2) = 320 dp
        // after the label column.
        Canvas(
            modifier = modifier
                .width(
                    with(density) { labelWidthPx.toDp() } + barWidth * totalBars +
                        barSpacing * (totalBars + items.size)
                )
                .fillMaxHeight()
                .pointerInput(items) {
                    detectTapGestures { offset ->
                        // Index of the tapped bar counted across all groups
                        val index = ((offset.x - labelWidthPx) / (barWidth + barSpacing).toPx()).toInt()
                        // Tapping the selected bar again, or past the last bar, clears the
                        // selection.
                        selectedIndex = if (index in 0 until totalBars && index != selectedIndex) index else null
                    }
                }
        ) {
            val bottom = size.height - labelHeight
            val baseline = computeStep(-floorValue, range, bottom, bottom)
            var left = labelWidthPx
            // Counts across groups, so it uses the same index space as the tap handler.
            var barIndex = 0
            items.forEach { group ->
                if (group !is ChartChange.MultiBarChange) return@forEach
                // Saved so the group label starts at the group's first gap.
                val groupLeft = left
                group.bars.forEach { bar ->
                    left += barSpacing.toPx()
                    val top = computeStep(bar.quantity * progress - floorValue, range, bottom, bottom)
                    drawRect(
                        color = bar.color,
                        topLeft = Offset(left, min(top, baseline)),
                        size = Size(barWidth.toPx(), abs(baseline - top)),
                    )
                    if (showValues || selectedIndex == barIndex) {
                        val layout = textMeasurer.measure(bar.quantity.toString(), TextStyle(color = valueColor))
                        drawText(layout, topLeft = Offset(left, min(top, baseline) - layout.size.height))
                    }
                    left += barWidth.toPx()
                    barIndex++
                }
                group.name?.let { label ->
                    drawText(
                        textMeasurer.measure(label, TextStyle(color = valueColor)),
                        topLeft = Offset(groupLeft, bottom),
                    )
                }
                // Trailing gap that separates this group from the next one.
                left += barSpacing.toPx()
            }
        }
    }
}

//endregion

//region ── Point / Line Chart ───────────────────────────────────────────

/**
 * Draws a line/point chart: a curve through the points over a filled area. Hovering a clickable
 * point selects it, and a tap runs its onClick.
 */
@Composable
fun PointChart(
    list: List<Charts.PointBar>,
    isExpanded: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    itemWidth: Dp = 48.dp,
    lineColor: Color = MaterialTheme.colorScheme.onSurface,
    pointColor: Color = MaterialTheme.colorScheme.primary,
    highlightColor: Color = MaterialTheme.colorScheme.tertiary,
    showGrid: Boolean = false,
    content: @Composable () -> Unit = ChartContentDefaults.pointChart,
) {
    // Saveable and shared with the hover gesture, which writes it, and with the drawer, which
    // reads it.
    val selectedIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    val density = LocalDensity.current
    val pointRadius = with(density) { 6.dp.toPx() }
    val labelGap = with(density) { 4.dp.toPx() }
    val textMeasurer = rememberTextMeasurer()
    // Label measurement is limited to 90 dp of width.
    val constraints = Constraints(maxWidth = with(density) { 90.dp.roundToPx() })
    val maxState = remember(list) { derivedStateOf(MaxValueCalculation(list.map { it.value })) }
    val minState = remember(list) { derivedStateOf(MinValueCalculation(list.map { it.value })) }
    // Room for the turned labels: below the baseline for points at or above zero, above it for
    // the others.
    val below = remember(list) { derivedStateOf(PositiveLabelExtent(list, false, textMeasurer, labelGap, constraints, 0f, 0f, 2 * pointRadius, maxState, maxState)) }
    val above = remember(list) { derivedStateOf(NegativeLabelExtent(list, false, textMeasurer, labelGap, constraints, 0f, 0f, 2 * pointRadius, maxState, minState)) }

    BoxWithConstraints {
        val availableWidth = maxWidth
        // The point frame keeps max(pointRadius, above) px free at the top and below + pointRadius
        // px at the bottom for the turned labels, instead of one text row.
        ChartFrame(list, scrollState, max(pointRadius, above.value), showGrid, content, below.value + pointRadius) { _, floorValue, range, labelWidthPx, labelHeight, progress, _ ->
            val labelWidth = with(density) { labelWidthPx.toDp() }
            // Expanded charts split the width right of the label column across the points, but
            // never go narrower than itemWidth: 400 dp available, 40 dp of labels and 6 points
            // give 60 dp each. The body only runs for a non-empty list, so list.size is not 0
            // here.
            val step = if (isExpanded) ((availableWidth - labelWidth) / list.size).coerceAtLeast(itemWidth) else itemWidth
            BoxWithConstraints(Modifier.padding(start = labelWidth).width(step * list.size).fillMaxHeight()) {
                val bottom = with(density) { maxHeight.toPx() } - labelHeight
                val plotHeight = bottom - max(pointRadius, above.value)
                // baseY is the y of value 0, measured on the plot height left after the top inset.
                val baseY = computeStep(-floorValue, range, bottom, plotHeight)
                val stepPx = with(density) { step.toPx() }
                val hasClickable = list.any { it.onClick != null }
                // Both gestures are keyed on the geometry list, so they restart with fresh values
                // when range, baseline, plot height or step change. range is passed as the
                // gestures' maxQuantity, plotHeight as their height scale and pointRadius as their
                // startOffset.
                Canvas(
                    modifier = Modifier.fillMaxSize().then(
                        if (!hasClickable) Modifier else Modifier
                            .pointerInput(listOf(list, range, baseY, plotHeight, stepPx), BarCharts.PointSelectionGesture(list, range, baseY, plotHeight, stepPx, pointRadius, selectedIndex))
                            .pointerInput(listOf(list, range, baseY, plotHeight, stepPx), BarCharts.PointTapGesture(list, range, baseY, plotHeight, stepPx, pointRadius))
                    ),
                    onDraw = PointChartDrawer(
                        baseY, list, range, plotHeight, stepPx, pointRadius, progress, lineColor, textMeasurer,
                        labelGap, highlightColor, pointColor, selectedIndex,
                    ),
                )
            }
        }
    }
}

/**
 * Draws several curves over one another, one per [Charts.MultiPointBar], each point labelled.
 */
@Composable
fun MultiPointChart(
    list: List<Charts.MultiPointBar>,
    isExpanded: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    itemWidth: Dp = 48.dp,
    labelColor: Color = MaterialTheme.colorScheme.onSurface,
    showGrid: Boolean = false,
    content: @Composable () -> Unit = ChartContentDefaults.multiPointChart,
) {
    val density = LocalDensity.current
    val pointRadius = with(density) { 6.dp.toPx() }
    val labelGap = with(density) { 4.dp.toPx() }
    val selectedIndex = rememberSaveable { mutableStateOf<Int?>(null) }
    val textMeasurer = rememberTextMeasurer()
    val values = list.flatMap { series -> series.points.map { it.value } }
    val maxState = remember(list) { derivedStateOf(MaxValueCalculation(values)) }
    // Bottom label room comes from BarLabelExtent, using the same gap, 90 dp width limit and point
    // diameter that PointChart passes.
    val below = remember(list) {
        derivedStateOf(
            BarLabelExtent(
                list, false, textMeasurer, labelGap, Constraints(maxWidth = with(density) { 90.dp.roundToPx() }),
                0f, 0f, 2 * pointRadius, maxState, maxState,
            )
        )
    }

    BoxWithConstraints {
        val availableWidth = maxWidth
        // The longest series sets the slot count, since series may differ in length.
        val pointCount = list.maxOfOrNull { it.points.size } ?: 0
        ChartFrame(list, scrollState, pointRadius, showGrid, content, below.value + 2 * pointRadius) { _, floorValue, range, labelWidthPx, labelHeight, progress, _ ->
            val labelWidth = with(density) { labelWidthPx.toDp() }
            // pointCount > 0 guards the division, because every series may be empty even when list
            // is not.
            val step = if (isExpanded && pointCount > 0) ((availableWidth - labelWidth) / pointCount).coerceAtLeast(itemWidth) else itemWidth
            BoxWithConstraints(Modifier.padding(start = labelWidth).width(step * pointCount).fillMaxHeight()) {
                val bottom = with(density) { maxHeight.toPx() } - labelHeight
                val plotHeight = bottom - pointRadius
                val baseline = computeStep(-floorValue, range, bottom, plotHeight)
                val stepPx = with(density) { step.toPx() }
                // Clicks are wired when any series, or any point in any series, has an onClick.
                val hasClickable = list.any { series -> series.onClick != null || series.points.any { it.onClick != null } }
                Canvas(
                    modifier = Modifier.fillMaxSize().then(
                        if (!hasClickable) Modifier else Modifier
                            .pointerInput(listOf(list, range, baseline, plotHeight, stepPx), MultiPointHoverHandler(list, range, baseline, plotHeight, stepPx, pointRadius, selectedIndex))
                            .pointerInput(listOf(list, range, baseline, plotHeight, stepPx), MultiPointTapHandler(list, range, baseline, plotHeight, stepPx, pointRadius))
                    ),
                    onDraw = MultiPointChartDrawer(
                        list, baseline, range, plotHeight, stepPx, pointRadius, progress, labelColor, showGrid,
                        textMeasurer, labelGap,
                    ),
                )
            }
        }
    }
}

/**
 * Draws a line/point chart. Points are connected with straight segments.
 * A second form of [PointChart], drawn through [ChartFrame]; the screens call [PointChart].
 */
@Composable
fun PointsChart(
    list: List<Charts.PointBar>,
    scrollState: ScrollState = rememberScrollState(),
    itemWidth: Dp = 48.dp,
    lineColor: Color = MaterialTheme.colorScheme.onSurface,
    pointColor: Color = MaterialTheme.colorScheme.primary,
    labelColor: Color = MaterialTheme.colorScheme.onSurface,
    showGrid: Boolean = false,
    content: @Composable () -> Unit = {},
) {
    // Kept across configuration changes; tapping the selected column again or tapping past the
    // last one clears it.
    var selectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    val pointRadius = with(LocalDensity.current) { 6.dp.toPx() }

    ChartFrame(list, scrollState, pointRadius, showGrid, content) { items, floorValue, range, labelWidthPx, labelHeight, progress, textMeasurer ->
        val density = LocalDensity.current
        Canvas(
            modifier = Modifier
                .width(with(density) { labelWidthPx.toDp() } + itemWidth * items.size)
                .fillMaxHeight()
                .pointerInput(items) {
                    detectTapGestures { offset ->
                        val index = ((offset.x - labelWidthPx) / itemWidth.toPx()).toInt()
                        selectedIndex = if (index in items.indices && index != selectedIndex) index else null
                    }
                }
        ) {
            val bottom = size.height - labelHeight
            var previous: Offset? = null
            items.forEachIndexed { index, item ->
                if (item !is ChartChange.PointBarChange) return@forEachIndexed
                // Points sit in the middle of their slot: labelWidthPx 60, itemWidth 48 px and
                // index 2 give x = 60 + 2.5 * 48 = 180. The height used is bottom - pointRadius,
                // so the top of the range maps to y = pointRadius and the circle stays on the
                // canvas.
                val point = Offset(
                    labelWidthPx + (index + 0.5f) * itemWidth.toPx(),
                    computeStep(item.quantity * progress - floorValue, range, bottom, bottom - pointRadius),
                )
                // The segment is drawn before this point's circle, so the circle covers its end. A
                // skipped entry keeps previous, so the line spans over it.
                previous?.let { drawLine(lineColor, it, point, strokeWidth = 2.dp.toPx()) }
                drawCircle(pointColor, pointRadius, point)
                // Only the selected point shows its value, placed above the circle.
                if (selectedIndex == index) {
                    val layout = textMeasurer.measure(item.quantity.toString(), TextStyle(color = labelColor))
                    drawText(layout, topLeft = Offset(point.x, point.y - pointRadius - layout.size.height))
                }
                // The category label is drawn in the bottom row, starting at the point's x.
                item.name?.let { label ->
                    drawText(
                        textMeasurer.measure(label, TextStyle(color = labelColor)),
                        topLeft = Offset(point.x, bottom),
                    )
                }
                previous = point
            }
        }
    }
}

/**
 * Draws multiple overlapping point/line series.
 * A second form of [MultiPointChart], drawn through [ChartFrame]; the screens call [MultiPointChart].
 */
@Composable
fun MultiPointsChart(
    list: List<Charts.MultiPointBar>,
    scrollState: ScrollState = rememberScrollState(),
    itemWidth: Dp = 48.dp,
    labelColor: Color = MaterialTheme.colorScheme.onSurface,
    showGrid: Boolean = false,
    content: @Composable () -> Unit = {},
) {
    val pointRadius = with(LocalDensity.current) { 6.dp.toPx() }
    var selectedIndex by rememberSaveable { mutableStateOf<Int?>(null) }

    ChartFrame(list, scrollState, pointRadius, showGrid, content) { items, floorValue, range, labelWidthPx, labelHeight, progress, textMeasurer ->
        val density = LocalDensity.current
        // The longest series sets the width and the tap range; shorter series simply end earlier.
        val pointCount = items.maxOfOrNull { (it as? ChartChange.MultiPointBarChange)?.points?.size ?: 0 } ?: 0
        Canvas(
            modifier = Modifier
                .width(with(density) { labelWidthPx.toDp() } + itemWidth * pointCount)
                .fillMaxHeight()
                .pointerInput(items) {
                    detectTapGestures { offset ->
                        val index = ((offset.x - labelWidthPx) / itemWidth.toPx()).toInt()
                        // Selection is a column index shared by all series, so selecting a column
                        // labels that index in every series.
                        selectedIndex = if (index in 0 until pointCount && index != selectedIndex) index else null
                    }
                }
        ) {
            val bottom = size.height - labelHeight
            items.forEach { series ->
                if (series !is ChartChange.MultiPointBarChange) return@forEach
                // Reset for each series, so curves never join across series.
                var previous: Offset? = null
                series.points.forEachIndexed { index, item ->
                    val point = Offset(
                        labelWidthPx + (index + 0.5f) * itemWidth.toPx(),
                        computeStep(item.quantity * progress - floorValue, range, bottom, bottom - pointRadius),
                    )
                    // negativeColor holds the series colorStroke and is used for segments;
                    // positiveColor holds colorFill and is used for circles, following the
                    // argument order in toChartItems.
                    previous?.let { drawLine(series.negativeColor, it, point, strokeWidth = 2.dp.toPx()) }
                    drawCircle(series.positiveColor, pointRadius, point)
                    if (selectedIndex == index) {
                        val layout = textMeasurer.measure(item.quantity.toString(), TextStyle(color = labelColor))
                        drawText(layout, topLeft = Offset(point.x, point.y - pointRadius - layout.size.height))
                    }
                    // With showGrid, the selected column also gets a faint vertical guide from the
                    // top down to bottom.
                    if (showGrid && selectedIndex == index) {
                        drawLine(labelColor.copy(alpha = 0.2f), Offset(point.x, 0f), Offset(point.x, bottom))
                    }
                    previous = point
                }
            }
        }
    }
}

//endregion

//region ── Utils ────────────────────────────────────────────────────────

/** Maps [value] of [range] onto a vertical axis of [height] pixels ending at [origin]. */
fun computeStep(value: Float, range: Float, origin: Float, height: Float): Float =
    origin - (if (range == 0f) 0f else value / range) * height

/**
 * Builds axis ticks on a 1-2-5 step grid that always includes 0. It keeps the first tick, 0 and
 * the last tick, and thins the rest toward maxSteps. Example: min 0, max 100 and maxSteps 5 give a
 * rough step of 25, exponent 1 and normalized 2.5. That makes a step of 5 * 10 = 50 and ticks [0,
 * 50, 100].
 */
fun computeTicks(minValue: Float, maxValue: Float, maxSteps: Int): List<Float> {
    // Each value goes through toString into BigDecimal and is floored to three decimals, so
    // 12.3456 becomes 12.345.
    var minVal = BigDecimal(minValue.toString()).setScale(3, RoundingMode.FLOOR)
    var maxVal = BigDecimal(maxValue.toString()).setScale(3, RoundingMode.FLOOR)
    // The span is widened to reach 0: all-positive data starts at 0, and all-negative data ends at
    // 0.
    if (minValue > 0f) minVal = BigDecimal.ZERO
    if (maxValue < 0f) maxVal = BigDecimal.ZERO
    // Equal bounds, such as both 0, give just [0].
    if (minVal == maxVal) return listOf(0f)

    val range = maxVal - minVal
    // A maxSteps below 2 is treated as 2, giving a single interval over the span.
    val roughStep = range / BigDecimal((maxSteps - 1).coerceAtLeast(1))
    val exponent = floor(log10(roughStep.toDouble())).toInt()
    val base10 = BigDecimal(10f.pow(exponent).toString())
    val normalized = roughStep / base10
    // Rounds the normalized step up to 1, 2, 5 or 10, so 2.5 becomes 5 and 0.7 becomes 1.
    val niceNorm = when {
        normalized <= BigDecimal(1) -> BigDecimal(1)
        normalized <= BigDecimal(2) -> BigDecimal(2)
        normalized <= BigDecimal(5) -> BigDecimal(5)
        else -> BigDecimal(10)
    }
    val step = niceNorm * base10
    // First and last multiples of step around the span. Only the multiples that fall inside
    // [minVal, maxVal] are kept below.
    val firstTick = BigDecimal(floor(minVal.toFloat() / step.toFloat()).toString()) * step
    val lastTick = BigDecimal(ceil(maxVal.toFloat() / step.toFloat()).toString()) * step

    val ticks = mutableListOf<Float>()
    var current = firstTick
    while (current <= lastTick) {
        if (current >= minVal && current <= maxVal) ticks += current.toFloat()
        current += step
    }
    // 0 is inserted if the grid missed it, keeping the list sorted.
    if (!ticks.contains(0f)) { ticks += 0f; ticks.sort() }

    // The ends and 0 are always kept. When maxSteps is at or below their count, they are all that
    // is returned.
    val essential = listOf(ticks.first(), 0f, ticks.last()).distinct()
    val remaining = maxSteps - essential.size
    if (remaining <= 0) return essential.sorted()
    // Keeps every interval-th tick: 11 ticks and 3 free slots give interval (11 - 1) / 3 = 3, so
    // indices 0, 3, 6 and 9 join the essentials.
    val interval = max(1, (ticks.size - 1) / remaining)
    return (essential + ticks.filterIndexed { i, _ -> i % interval == 0 })
        .distinct().sorted()
}

/** Returns the last label of [list] that measures wider than zero, or an empty string. */
internal fun getLabel(list: List<Charts>, textMeasurer: TextMeasurer): String {
    var t = ""
    for (e in list) {
        // A series contributes the result of the same scan over its points. ChartFrame measures
        // the height of the result to size the bottom label row.
        val label = when (e) {
            is Charts.Arc -> e.label ?: ""
            is Charts.Bar -> e.label ?: ""
            is Charts.MultiBar -> e.key ?: ""
            is Charts.PointBar -> e.label ?: ""
            is Charts.MultiPointBar -> getLabel(e.points, textMeasurer)
        }
        if (textMeasurer.measure(label).size.width > 0) t = label
    }
    return t
}

//endregion
