/*
 * Builds the statistics screens: a side list that navigates between statistic types and edits a
 * stored date range, one screen each for payment, price-lookup and per-user totals, and a generic
 * chart dispatcher. Each screen collects sales from a view model flow, groups and sums them into
 * Charts values or PriceLookupItem rows, and passes them to chart composables from the components
 * package. Toggle flags such as showPieChart, showChart, showPrice, isExpanded and metric live on
 * the view models, and both the icon buttons and the builders read them. Clicks on arcs, bars and
 * rows call the view model's openDetails-style methods with the navigator, and that is how the
 * detail screens are reached.
 */
package com.branotro.nrskmp.ui

import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.PieChart
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Sell
import androidx.compose.c.a.b.M
import androidx.compose.c.a.b.c_2
import androidx.compose.c.a.b.d
import androidx.compose.c.a.b.e_2
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.c.a.b.v
import androidx.compose.c.a.b.w
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.branotro.nrskmp.components.BarChart
import com.branotro.nrskmp.components.ChartType
import com.branotro.nrskmp.components.Charts
import com.branotro.nrskmp.components.MultiBarChart
import com.branotro.nrskmp.components.MultiPointChart
import com.branotro.nrskmp.components.PieChart
import com.branotro.nrskmp.components.PointChart
import com.branotro.nrskmp.components.dateRangePicker
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSummary
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.enumClasses.StatisticsType
import com.branotro.nrskmp.core.pricing.PriceLookupItem
import com.branotro.nrskmp.core.pricing.PriceLookupMeasure
import com.branotro.nrskmp.core.pricing.PriceLookupUnit
import com.branotro.nrskmp.core.pricing.PaymentStatisticsViewModel
import com.branotro.nrskmp.core.pricing.PriceLookupStatisticsViewModel
import com.branotro.nrskmp.core.pricing.StatisticsViewModel
import com.branotro.nrskmp.core.pricing.sortItems
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.encoding.endOfDay
import com.branotro.nrskmp.encoding.startOfDay

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetIn

import app.resources.Res
import app.resources.card
import app.resources.cash
import app.resources.credit
import app.resources.item
import app.resources.price
import app.resources.quantity

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import theme.ColorPalette

/**
 * Renders the menu card with a date button and one row per StatisticsType. While showDatePicker is
 * true, it also shows the date range picker, seeded from the range stored in db.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun Statistics(
    navigator: DestinationBackStack = koinInject(),
    db: LicenceManager = koinInject(),
) {
    // rememberSaveable keeps the picker open across activity recreation, because a Boolean is
    // saveable by default.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    // Only the top corners are rounded, so the card sits flush against whatever is below it.
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .clipToBounds(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This only opens the dialog. The stored range is read when the dialog is composed,
            // below.
            IconButton(onClick = { showDatePicker = true }) {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = null,
                )
            }
        }

        // Entries come in declaration order, one row each. A new StatisticsType also needs a
        // branch in the when below, which is exhaustive and has no else.
        for (type in StatisticsType.entries) {
            StatisticsCard(
                type = type,
                isSelected = when(type) {
                    // A row is highlighted when the current destination matches it. onClick
                    // navigates through type.destination, so that mapping and these comparisons
                    // must agree for the highlight to follow the navigation.
                    StatisticsType.PaymentStatistics -> navigator.currentDestination == Destinations.PaymentStatistics
                    StatisticsType.PriceLookupsStatistics -> navigator.currentDestination ==
                            Destinations.PriceLookupsStatistics
                    StatisticsType.UserStatistics -> navigator.currentDestination == Destinations.UserStatistics
                },
                onClick = { navigateToStatistic(navigator, type) },
            )
            // A divider follows every row, including the last one.
            HorizontalDivider()
        }
    }

    // Both the picker and its state exist only while this flag is true.
    if (showDatePicker) {
        val statisticsStart = db.statisticsStart
        val statisticsEnd = db.statisticsEnd
        // Shift the stored instants by the Athens UTC offset before handing them to the picker.
        val statisticsStartAthens = statisticsStart + statisticsStart.offsetIn(TimeZone.of("Europe/Athens")).totalSeconds.toDuration(
            DurationUnit.SECONDS)
        val statisticsEndAthens = statisticsEnd + statisticsEnd.offsetIn(TimeZone.of("Europe/Athens")).totalSeconds.toDuration(
            DurationUnit.SECONDS)
        // The picker state takes epoch milliseconds. For example, if the offset at statisticsStart
        // is +02:00, then 7,200 seconds are added, and an instant at 22:00 UTC becomes midnight of
        // the next day before conversion.
        val initialStartInstant = statisticsStartAthens.toEpochMilliseconds()
        val initialEndInstant = statisticsEndAthens.toEpochMilliseconds()

        // The initial selection is read only when this state is first created. It lives inside if
        // (showDatePicker), so closing the picker discards it, and the next opening starts again from the
        // stored times.
        val dateRangePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = initialStartInstant,
            initialSelectedEndDateMillis = initialEndInstant
        )

        // onApply does not close the dialog itself. saveDateRange calls onSaved only when both
        // ends are chosen, so an incomplete range leaves the picker open.
        dateRangePicker(
            dateRangePickerState = dateRangePickerState,
            onCancel = { showDatePicker = false },
            onApply = {
                saveDateRange(
                    dateRangePickerState = dateRangePickerState,
                    db = db,
                    onSaved = { showDatePicker = false },
                )
            }
        )
    }
}

/**
 * One selectable menu row. When selected, it gets an accent-tinted background and an extra-bold
 * title; otherwise it uses the low surface colour and normal weight. The whole 56 dp Surface is
 * the click target.
 */
@Composable
private fun StatisticsCard(
    type: StatisticsType,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.height(56.dp),
        shape = RoundedCornerShape(0.dp),
        color = if (isSelected) {
            ColorPalette.accent.copy(alpha = 0.15f)
        } else {
            MaterialTheme.colorScheme.surfaceContainerLow
        },
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The circular badge is a tinted circle background plus a circle border. The 8 dp
                // padding around the icon sets the badge's size.
                Box(
                    modifier = Modifier
                        .background(ColorPalette.accent.copy(alpha = 0.1f), CircleShape)
                        .border(1.dp, ColorPalette.accent.copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = type.icon,
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        tint = ColorPalette.accent,
                    )
                }

                Text(
                    text = stringResource(type.title),
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.onSecondaryContainer
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontWeight = if (isSelected) {
                        FontWeight.ExtraBold
                    } else {
                        FontWeight.Normal
                    },
                )
            }

            // SpaceBetween in the outer row pushes this chevron to the far end.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
            )
        }
    }
}

/**
 * Shows payment sales either as a pie of shares per payment method or as a multi-bar chart from
 * viewModel.buildBars. The top buttons toggle the view-model flags that pick the chart and its
 * expanded state.
 */
@Composable
fun PaymentsStatistics(
    viewModel: PaymentStatisticsViewModel = koinViewModel(),
    navigator: DestinationBackStack = koinInject(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and shows
    // the latest value again when it resumes.
    val sales by viewModel.paymentSales.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon shows the mode the button switches to: the pie icon appears while the bars
            // are shown.
            IconButton(onClick = { viewModel.showPieChart = !viewModel.showPieChart }) {
                Icon(
                    imageVector = if (!viewModel.showPieChart) {
                        Icons.Filled.PieChart
                    } else {
                        e_2.a(Icons.Filled)
                    },
                    contentDescription = null,
                )
            }

            // Only the bar chart takes isExpanded, so its toggle is hidden while the pie is shown.
            AnimatedVisibility(visible = !viewModel.showPieChart) {
                IconButton(onClick = { viewModel.isExpanded = !viewModel.isExpanded }) {
                    Icon(
                        imageVector = if (!viewModel.isExpanded) {
                            w.a(Icons.Filled)
                        } else {
                            v.a(Icons.Filled)
                        },
                        contentDescription = null,
                    )
                }
            }
        }

        // The branch reads the lambda's own showPieChart parameter, not the view model flag, so
        // the outgoing content keeps its old mode during the transition.
        AnimatedContent(targetState = viewModel.showPieChart) { showPieChart ->
            if (showPieChart) {
                // The titles are resolved here because stringResource is composable and
                // buildPaymentArcs is not. The arc labels and click handlers look up this map with
                // !!, so it must hold every PaymentMethod.
                val paymentMethodTitles =
                    mapOf(
                        PaymentMethod.Cash to stringResource(Res.string.cash),
                        PaymentMethod.Card to stringResource(Res.string.card),
                        PaymentMethod.OnCredit to stringResource(Res.string.credit),
                    )
                // Keyed on sales, so the arcs are rebuilt when a new sales list arrives and reused
                // across other recompositions.
                val paymentArcs by remember(sales) {
                    derivedStateOf { buildPaymentArcs(sales, paymentMethodTitles, viewModel, navigator) }
                }

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The pie is drawn in a fixed 480 by 480 dp square, centred in the available
                    // space.
                    PieChart(paymentArcs, DpSize(480.dp, 480.dp))
                }
            } else {
                // The bars are cached the same way, keyed on sales.
                val paymentBars by remember(sales) {
                    derivedStateOf { viewModel.buildBars(sales, navigator) }
                }

                MultiBarChart(
                    paymentBars,
                    modifier = Modifier.fillMaxHeight(),
                    isExpanded = viewModel.isExpanded,
                )
            }
        }
    }
}

/**
 * Shows price lookup sales as a bar chart or as a sortable table, chosen by showChart. The
 * isExpanded and showPrice flags only affect the chart, so their buttons are hidden in table mode.
 */
@Composable
fun PriceLookupsStatistics(
    viewModel: PriceLookupStatisticsViewModel = koinViewModel(),
    navigator: DestinationBackStack = koinInject(),
) {
    val sales by viewModel.sales.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AnimatedVisibility(visible = viewModel.showChart) {
                IconButton(onClick = { viewModel.isExpanded = !viewModel.isExpanded }) {
                    Icon(
                        imageVector = if (!viewModel.isExpanded) {
                            w.a(Icons.Filled)
                        } else {
                            v.a(Icons.Filled)
                        },
                        contentDescription = null,
                    )
                }
            }

            AnimatedVisibility(visible = viewModel.showChart) {
                IconButton(onClick = { viewModel.showPrice = !viewModel.showPrice }) {
                    Icon(
                        imageVector = if (!viewModel.showPrice) {
                            Icons.Filled.Sell
                        } else {
                            Icons.Filled.Numbers
                        },
                        contentDescription = null,
                    )
                }
            }

            // This icon also shows the target mode: the list icon while the chart is shown.
            IconButton(onClick = { viewModel.showChart = !viewModel.showChart }) {
                Icon(
                    imageVector = if (!viewModel.showChart) {
                        e_2.a(Icons.Filled)
                    } else {
                        Icons.AutoMirrored.Filled.List
                    },
                    contentDescription = null,
                )
            }
        }

        AnimatedContent(targetState = viewModel.showChart) { showChart ->
            if (showChart) {
                // showPrice is part of the key so that a toggle rebuilds the bars, since
                // buildPriceLookupBars reads it to choose between quantity and price.
                val bars by remember(sales, viewModel.showPrice) {
                    derivedStateOf { buildPriceLookupBars(sales, viewModel, navigator) }
                }

                BarChart(
                    bars,
                    modifier = Modifier
                        .fillMaxHeight()
                        .clipToBounds(),
                    isExpanded = viewModel.isExpanded,
                )
            } else {
                // Keyed on sales only. sortItems reads viewModel.metric inside derivedStateOf,
                // which re-runs when any snapshot state read there changes.
                val items by remember(sales) {
                    derivedStateOf { buildPriceLookupGroups(viewModel, sales, navigator) }
                }

                Card(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                ) {
                    // The item title takes the remaining width through weight(1f). The quantity
                    // and price headers get fixed 120 dp columns.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                            .clipToBounds()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(Res.string.item),
                            modifier = Modifier.weight(1f),
                        )

                        Row(
                            modifier = Modifier.width(120.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(text = stringResource(Res.string.quantity))

                            // Makes quantity the sort measure. toggleUnit describes how the
                            // direction changes.
                            IconButton(
                                onClick = { toggleUnit(viewModel) },
                                colors = IconButtonDefaults.iconButtonColors(contentColor = Color.White),
                            ) {
                                Icon(
                                    imageVector = when (viewModel.metric.measure) {
                                        PriceLookupMeasure.Quantity -> when (viewModel.metric) {
                                            is PriceLookupUnit.Ascending -> c_2.a(Icons.Filled)
                                            is PriceLookupUnit.Descending -> d.a(Icons.Filled)
                                        }
                                        else -> M.a(Icons.Filled)
                                    },
                                    contentDescription = null,
                                )
                            }
                        }

                        Row(
                            modifier = Modifier.width(120.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(text = stringResource(Res.string.price))

                            IconButton(
                                onClick = { togglePriceUnit(viewModel) },
                                colors = IconButtonDefaults.iconButtonColors(contentColor = Color.White),
                            ) {
                                Icon(
                                    imageVector = when (viewModel.metric.measure) {
                                        PriceLookupMeasure.Price -> when (viewModel.metric) {
                                            is PriceLookupUnit.Ascending -> c_2.a(Icons.Filled)
                                            is PriceLookupUnit.Descending -> d.a(Icons.Filled)
                                        }
                                        else -> M.a(Icons.Filled)
                                    },
                                    contentDescription = null,
                                )
                            }
                        }
                    }

                    // weight(1f) gives the list the space left under the header. The LazyListState
                    // is held by the view model, so the scroll position survives recomposition.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = viewModel.listState,
                    ) {
                        // itemId is the group's index before sorting, so a row keeps its key when
                        // the sort order changes, and keys are unique within one build.
                        items(items.size, key = { index -> items[index].itemId }) { index ->
                            LazyLookupItemContent(items)(this, index, currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Per-user totals: either one multi-bar per user splitting payments by method, or one bar per user
 * with the net price-lookup quantity. showPriceLookups selects which flow is collected.
 */
@Composable
fun UserStatistics(
    viewModel: StatisticsViewModel = koinViewModel(),
    navigator: DestinationBackStack = koinInject(),
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { viewModel.showPriceLookups = !viewModel.showPriceLookups }) {
                Icon(
                    imageVector = if (!viewModel.showPriceLookups) {
                        Icons.Filled.Receipt
                    } else {
                        Icons.Filled.Payments
                    },
                    contentDescription = null,
                )
            }

            IconButton(onClick = { viewModel.isExpanded = !viewModel.isExpanded }) {
                Icon(
                    imageVector = if (!viewModel.isExpanded) {
                        w.a(Icons.Filled)
                    } else {
                        v.a(Icons.Filled)
                    },
                    contentDescription = null,
                )
            }
        }

        AnimatedContent(targetState = viewModel.showPriceLookups) { showPriceLookups ->
            if (!showPriceLookups) {
                // This flow is collected only while this branch is composed, so switching modes
                // stops its collection.
                val users by viewModel.paymentsByUser.collectAsStateWithLifecycle()

                // Each method is summed as BigDecimal and then converted to Float for drawing, and
                // a method with no sales gives a 0 bar. The bars always come in the order cash,
                // card, credit, with the same colours buildPaymentArcs uses for those methods.
                val userBars = users.mapValues { (user, userSales) ->
                    val cash = userSales.filter { it.type == PaymentMethod.Cash }.sumOf { it.amount }.toFloat()
                    val card = userSales.filter { it.type == PaymentMethod.Card }.sumOf { it.amount }.toFloat()
                    val onCredit = userSales.filter { it.type == PaymentMethod.OnCredit }.sumOf { it.amount }.toFloat()

                    Charts.MultiBar(
                        user,
                        listOf(
                            Charts.Bar(null, cash, ColorPalette.errorContainer),
                            Charts.Bar(null, card, ColorPalette.tertiary),
                            Charts.Bar(null, onCredit, ColorPalette.error),
                        ),
                        { viewModel.openPaymentDetails(user, userSales, navigator) },
                    )
                }

                // values keeps the map's iteration order, so users appear in the order
                // paymentsByUser delivers them.
                MultiBarChart(
                    userBars.values.toList(),
                    modifier = Modifier.fillMaxHeight(),
                )
            } else {
                val users by viewModel.priceLookupsByUser.collectAsStateWithLifecycle()

                val userBars = users.mapValues { (user, userSales) ->
                    Charts.Bar(
                        user,
                        userSales.sumOf { if (!it.isReturn) it.quantity else it.quantity.negate() }.toFloat(),
                        ColorPalette.tertiary,
                        { viewModel.openPriceLookupDetails(user, userSales, navigator) },
                    )
                }

                // The colour is reassigned by position. index % 16 keeps the index in 0..15, so
                // accentPalette needs at least 16 entries, and the 17th user reuses the first
                // colour.
                BarChart(
                    userBars.values.mapIndexed { index, bar ->
                        bar.copy(color = ColorPalette.accentPalette[index % 16])
                    },
                    modifier = Modifier.fillMaxHeight(),
                )
            }
        }
    }
}

/**
 * Draws a chart of the requested type only when every element of data is the matching Charts
 * subtype; mixed or mismatched data draws nothing. An empty list passes all(), so the chart
 * receives an empty list.
 */
@Composable
fun AnalyticalStatistics(
    data: List<Charts>,
    chartType: ChartType
) {
    if (chartType == ChartType.PieChart) {
        // After the all() check, filterIsInstance only narrows the type and drops nothing.
        if(data.all { it is Charts.Arc }) {
            PieChart(
                data.filterIsInstance<Charts.Arc>(),
                DpSize(480.dp, 480.dp),
            )
        }
    } else {
        // Local saveable state, declared only in the non-pie branch, because the pie chart takes
        // no expanded flag.
        var isExpanded by rememberSaveable { mutableStateOf(false) }

        Column {
            IconButton(
                onClick = { isExpanded = !isExpanded },
                modifier = Modifier.align(Alignment.End),
            ) {
                Icon(
                    imageVector = if(!isExpanded) w.a(Icons.Filled) else v.a(Icons.Filled),
                    contentDescription = null
                )
            }

            // PieChart is handled by the outer if, so the else branch is reached only by a
            // ChartType with no branch here, and it throws.
            when(chartType) {
                ChartType.BarChart -> {
                    if(data.all { it is Charts.Bar }) {
                        BarChart(
                            data.filterIsInstance<Charts.Bar>(),
                            modifier = Modifier.fillMaxHeight(),
                            isExpanded = isExpanded,
                        )
                    }
                }
                ChartType.PointChart -> {
                    if(data.all { it is Charts.PointBar }) {
                        PointChart(
                            data.filterIsInstance<Charts.PointBar>(),
                            isExpanded = isExpanded,
                        )
                    }
                }
                ChartType.MultiBarChart -> {
                    if(data.all { it is Charts.MultiBar }) {
                        MultiBarChart(
                            data.filterIsInstance<Charts.MultiBar>(),
                            modifier = Modifier.fillMaxHeight(),
                            isExpanded = isExpanded,
                        )
                    }
                }
                ChartType.MultiPointChart -> {
                    if(data.all { it is Charts.MultiPointBar }) {
                        MultiPointChart(
                            data.filterIsInstance<Charts.MultiPointBar>(),
                            isExpanded = isExpanded,
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/**
 * Navigation uses type.destination, the same mapping that Statistics compares against for
 * isSelected.
 */
private fun navigateToStatistic(navigator: DestinationBackStack, type: StatisticsType) {
    navigator.navigate(type.destination)
}

/**
 * Saves the range only when both ends are set. The start is stored through startOfDay and the end
 * through endOfDay, then onSaved closes the picker. With only a start picked, nothing is saved and
 * onSaved is not called.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
private fun saveDateRange(
    dateRangePickerState: DateRangePickerState,
    db: LicenceManager,
    onSaved: () -> Unit,
) {
    dateRangePickerState.selectedStartDateMillis?.let { startMillis ->
        val startTimestamp = Instant.fromEpochMilliseconds(startMillis)

        dateRangePickerState.selectedEndDateMillis?.let { endMillis ->
            val endTimestamp = Instant.fromEpochMilliseconds(endMillis)
            db.updateStatisticsStart(startTimestamp.startOfDay())
            db.updateStatisticsEnd(endTimestamp.endOfDay())

            onSaved()
        }
    }
}

/**
 * Looks up the label for type with !!, which throws if labels has no entry for it.
 * buildPaymentArcs passes a map holding all three methods. The three open*Details helpers have
 * identical bodies.
 */
private fun openCashDetails(
    viewModel: PaymentStatisticsViewModel,
    labels: Map<PaymentMethod, String>,
    type: PaymentMethod,
    rows: List<PaymentSale>,
    navigator: DestinationBackStack,
) = viewModel.openDetails(labels[type]!!, rows, navigator)

private fun openCardDetails(
    viewModel: PaymentStatisticsViewModel,
    labels: Map<PaymentMethod, String>,
    type: PaymentMethod,
    rows: List<PaymentSale>,
    navigator: DestinationBackStack,
) = viewModel.openDetails(labels[type]!!, rows, navigator)

private fun openOnCreditDetails(
    viewModel: PaymentStatisticsViewModel,
    labels: Map<PaymentMethod, String>,
    type: PaymentMethod,
    rows: List<PaymentSale>,
    navigator: DestinationBackStack,
) = viewModel.openDetails(labels[type]!!, rows, navigator)

/**
 * Turns payment sales into one pie arc per payment method present. totalAmount sums all sales, and
 * each method's sweep is its share of that total times 360. Start angles accumulate in the order
 * methods first appear in sales. The result is then sorted by sweep, largest first, and the start
 * angles are not recomputed. Example: Cash 45 then Card 75, out of 120, give Cash start 0 sweep
 * 135 and Card start 135 sweep 225, and the returned list is Card, Cash.
 */
private fun buildPaymentArcs(
    sales: List<PaymentSale>,
    paymentMethodTitles: Map<PaymentMethod, String>,
    viewModel: PaymentStatisticsViewModel,
    navigator: DestinationBackStack,
): List<Charts.Arc> {
    // This is mutated from inside the mapValues lambda, which runs once per group in map order.
    var accumulatedAngle = 0f

    // The sum starts at BigDecimal.ZERO, scale 0, so its scale is the largest scale among the
    // amounts.
    val totalAmount =
        sales.fold(
            initial = BigDecimal.ZERO,
            operation = { totalAmount, paymentSale -> totalAmount + paymentSale.amount },
        )

    // groupBy keeps keys and each group's sales in first-seen order, and a method with no sales
    // gets no arc.
    val paymentSales =
        sales.groupBy { paymentSale -> paymentSale.type }

    return paymentSales
        .mapValues { (paymentMethod, paymentSalesList) ->
            when (paymentMethod) {
                PaymentMethod.Cash -> {
                    // A zero or negative total gives a sweep of 0. The guard also keeps divide
                    // from throwing ArithmeticException on a zero divisor.
                    val sweep = if (totalAmount > BigDecimal.ZERO) {
                        // BigDecimal.divide with only a rounding mode keeps the scale of the
                        // dividend, so the share has as many decimals as the summed amounts. With
                        // the sum started at scale 4, 45 of 120 gives 0.3750 whatever the amounts'
                        // scale, so the sweep is 135 degrees.
                        paymentSalesList.fold(
                            initial = BigDecimal.ZERO.setScale(4),
                            operation = { totalAmount, element -> totalAmount + element.amount },
                        ).divide(totalAmount, RoundingMode.HALF_EVEN).toFloat() * 360f
                    } else 0f

                    // The !! lookup needs paymentMethodTitles to hold this method.
                    Charts.Arc(
                        startAngle = accumulatedAngle,
                        sweep = sweep,
                        label = paymentMethodTitles[paymentMethod]!!,
                        color = ColorPalette.errorContainer,
                        onClick = { openCashDetails(viewModel, paymentMethodTitles, paymentMethod, paymentSalesList, navigator) },
                    )
                }
                // Same share rule as cash. For example, 75 of 120 gives 0.6250 and a sweep of 225
                // degrees.
                PaymentMethod.Card -> Charts.Arc(
                    startAngle = accumulatedAngle,
                    sweep = if (totalAmount > BigDecimal.ZERO) {
                        paymentSalesList.fold(
                            initial = BigDecimal.ZERO.setScale(4),
                            operation = { totalAmount, element -> totalAmount + element.amount },
                        ).divide(totalAmount, RoundingMode.HALF_EVEN).toFloat() * 360f
                    } else 0f,
                    label = paymentMethodTitles[paymentMethod]!!,
                    color = ColorPalette.tertiary,
                    onClick = { openCardDetails(viewModel, paymentMethodTitles, paymentMethod, paymentSalesList, navigator) },
                )
                PaymentMethod.OnCredit -> Charts.Arc(
                    startAngle = accumulatedAngle,
                    sweep = if (totalAmount > BigDecimal.ZERO) {
                        paymentSalesList.fold(
                            initial = BigDecimal.ZERO.setScale(4),
                            operation = { totalAmount, element -> totalAmount + element.amount },
                        ).divide(totalAmount, RoundingMode.HALF_EVEN).toFloat() * 360f
                    } else 0f,
                    label = paymentMethodTitles[paymentMethod]!!,
                    color = ColorPalette.error,
                    onClick = { openOnCreditDetails(viewModel, paymentMethodTitles, paymentMethod, paymentSalesList, navigator) },
                )
            }.also { accumulatedAngle += it.sweep }
        }
        .values
        .sortedByDescending { it.sweep }
}

/**
 * One bar per distinct summary returned by toSummary(); sales with equal summaries share a bar.
 * The value is net quantity or net price depending on showPrice, with returns subtracted. Colours
 * come from each group's first-appearance index, taken before sorting by value descending, so a
 * bar keeps its colour when its rank changes.
 */
private fun buildPriceLookupBars(
    sales: List<PriceLookupSale>,
    viewModel: PriceLookupStatisticsViewModel,
    navigator: DestinationBackStack,
): List<Charts.Bar> {
    return sales
        .groupBy { priceLookupSale -> priceLookupSale.toSummary() }
        .entries
        .mapIndexed { index, (priceLookupSummary, priceLookupSpecificSales) ->
            val title = priceLookupSummary.name
            // Example: quantities 3 and 2 plus a return of 1 give 4. With showPrice, prices 10.00
            // and 5.00 plus a returned 5.00 give 10.00.
            val value =
                priceLookupSpecificSales.fold(
                    initial = 0.0.toBigDecimal(),
                    operation = { totalValue, element ->
                        val delta =
                            if (!viewModel.showPrice) {
                                if (element.isReturn) element.quantity.negate() else element.quantity
                            } else {
                                if (element.isReturn) element.price.negate() else element.price
                            }
                        totalValue + delta
                    },
                )

            Charts.Bar(
                label = title,
                value = value.toFloat(),
                color = ColorPalette.accentPalette[index % 16],
                onClick = { openPriceLookupDetails(viewModel, priceLookupSummary, priceLookupSpecificSales, navigator) },
            )
        }.sortedByDescending { it.value }
}

/**
 * Builds the table rows. For each summary group it nets quantity and price, subtracting returns,
 * and rounds them HALF_EVEN to 2 and 3 decimals. itemId is the group index, set before sortItems
 * orders the rows by viewModel.metric.
 */
private fun buildPriceLookupGroups(
    viewModel: PriceLookupStatisticsViewModel,
    sales: List<PriceLookupSale>,
    navigator: DestinationBackStack,
): List<PriceLookupItem> {
    return sales
        .groupBy { priceLookupSale -> priceLookupSale.toSummary() }
        .entries
        .mapIndexed { index, (priceLookupSummary, priceLookupSpecificSales) ->
            val quantity =
                priceLookupSpecificSales.fold(
                    initial = 0.0.toBigDecimal(),
                    operation = { quantity, element ->
                        if (element.isReturn) {
                            quantity - element.quantity
                        } else {
                            quantity + element.quantity
                        }
                    },
                )
                    .setScale(2, RoundingMode.HALF_EVEN)

            val price =
                priceLookupSpecificSales.fold(
                    initial = 0.0.toBigDecimal(),
                    operation = { quantity, element ->
                        if (element.isReturn) {
                            quantity - element.price
                        } else {
                            quantity + element.price
                        }
                    },
                )
                    .setScale(3, RoundingMode.HALF_EVEN)

            // itemId is unique within one build and serves as the LazyColumn key.
            PriceLookupItem(
                itemId = index,
                itemName = priceLookupSummary.name,
                quantity = quantity,
                price = price,
                onClick = { openPriceLookupGroupDetails(viewModel, priceLookupSummary, priceLookupSpecificSales, navigator) },
            )
        }
        .sortItems(viewModel.metric)
}

// Flips the sort direction and makes quantity the sorted measure.
private fun toggleUnit(viewModel: PriceLookupStatisticsViewModel) {
    // Example: Ascending(Price) becomes Descending(Quantity). The direction flips whatever measure
    // was active, so the first tap on the quantity header can give descending.
    viewModel.metric =
        when (viewModel.metric) {
            is PriceLookupUnit.Ascending -> PriceLookupUnit.Descending(PriceLookupMeasure.Quantity)
            is PriceLookupUnit.Descending -> PriceLookupUnit.Ascending(PriceLookupMeasure.Quantity)
        }
}

// Flips the sort direction and makes price the sorted measure.
private fun togglePriceUnit(viewModel: PriceLookupStatisticsViewModel) {
    // Example: Descending(Quantity) becomes Ascending(Price).
    viewModel.metric =
        when (viewModel.metric) {
            is PriceLookupUnit.Ascending -> PriceLookupUnit.Descending(PriceLookupMeasure.Price)
            is PriceLookupUnit.Descending -> PriceLookupUnit.Ascending(PriceLookupMeasure.Price)
        }
}

/**
 * Used by bar clicks, with the summary's name as the detail title.
 */
private fun openPriceLookupDetails(
    viewModel: PriceLookupStatisticsViewModel,
    priceLookupSummary: PriceLookupSummary,
    priceLookupSpecificSales: List<PriceLookupSale>,
    navigator: DestinationBackStack,
) = viewModel.openDetails(priceLookupSummary.name, priceLookupSpecificSales, navigator)

/**
 * Used by table row clicks, and makes the same call as openPriceLookupDetails.
 */
private fun openPriceLookupGroupDetails(
    viewModel: PriceLookupStatisticsViewModel,
    priceLookupSummary: PriceLookupSummary,
    priceLookupSpecificSales: List<PriceLookupSale>,
    navigator: DestinationBackStack,
) = viewModel.openDetails(priceLookupSummary.name, priceLookupSpecificSales, navigator)
