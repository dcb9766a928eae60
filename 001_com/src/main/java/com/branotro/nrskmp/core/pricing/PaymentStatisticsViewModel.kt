/*
 * Turns a list of payment sales into chart data for the statistics period held by the repository,
 * and opens analytical chart screens on the back stack. Both builders group the sales by formatted
 * date, then walk the period one day at a time in milliseconds, so days without sales still show
 * up with zero values. A day that has sales gets a click handler that regroups its sales by hour
 * and pushes an hourly chart. The sales come from the repository flow exposed as paymentSales, and
 * statisticsFrom and statisticsTo are read anew on each call.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.Res
import app.resources.sales_by_hour
import com.branotro.nrskmp.components.ChartType
import com.branotro.nrskmp.components.Charts
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.encoding.formatDate
import com.branotro.nrskmp.encoding.formatTime
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import java.math.BigDecimal
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import theme.ColorPalette

class PaymentStatisticsViewModel(private val repository: LicenceManager) : ViewModel() {
    /**
     * These four UI flags are Compose state, so composables that read them recompose when they
     * change. Nothing in this class reads or writes them.
     */
    var loading by mutableStateOf(true)
    var refreshing by mutableStateOf(false)
    var showPieChart by mutableStateOf(true)
    var isExpanded by mutableStateOf(false)
    /**
     * buildBars and openDetails pass their arguments straight through to buildDailyMultiBars and
     * openDayPointChart.
     */
    fun buildBars(list: List<PaymentSale>, backStack: DestinationBackStack) = buildDailyMultiBars(list, backStack)
    fun openDetails(title: String, list: List<PaymentSale>, backStack: DestinationBackStack) = openDayPointChart(title, list, backStack)

    /**
     * WhileSubscribed(5000) keeps collecting the repository flow until five seconds after the last
     * subscriber leaves. Until the first emission, consumers see an empty list.
     */
    val paymentSales: StateFlow<List<PaymentSale>> = repository.paymentSalesFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /**
     * Builds one stacked bar per day of the statistics period, with each day grouped by its formatted
     * date.
     */
    fun buildDailyMultiBars(
        list: List<PaymentSale>,
        backStack: DestinationBackStack
    ): List<Charts.MultiBar> {
        val bars = mutableListOf<Charts.MultiBar>()
        val grouped = list.groupBy { it.createdAt.formatDate() }
        // The period bounds are converted to epoch milliseconds so the loop can step over a Long
        // range.
        val startDate = repository.statisticsFrom.toEpochMilliseconds()
        val endDate = repository.statisticsTo.toEpochMilliseconds()
        // Walks from statisticsFrom to statisticsTo inclusive, one day (86,400,000 ms) per step. A
        // span of exactly three days gives four bars, and if statisticsFrom is after statisticsTo the
        // result is empty.
        for (current in startDate..endDate step 1.days.inWholeMilliseconds) {
            val instant = Instant.fromEpochMilliseconds(current)
            // The key built here must match the grouping key exactly, since the lookup is plain
            // string equality on formatDate output.
            val dateKey = instant.formatDate()
            val dayEntry =
                grouped[dateKey].orEmpty() // <- empty list on days without sales
            // sums of each payment type
            val sumCash = dayEntry
                .filter { it.type == PaymentMethod.Cash }
                .sumOf { it.amount }
                .toFloat()
            val sumCard = dayEntry
                .filter { it.type == PaymentMethod.Card }
                .sumOf { it.amount }
                .toFloat()
            val sumDebt = dayEntry
                .filter { it.type == PaymentMethod.OnCredit }
                .sumOf { it.amount }
                .toFloat()
            // Only cash, card and on-credit sales are summed here. Sales of any other
            // PaymentMethod type are left out of the day's bars.
            val barList = listOf(
                Charts.Bar(label = null, value = sumCash, color = ColorPalette.errorContainer),
                Charts.Bar(label = null, value = sumCard, color = ColorPalette.tertiary),
                Charts.Bar(label = null, value = sumDebt, color = ColorPalette.error),
            )
            // A day without sales gets a null onClick, so its bar cannot be clicked. The hourly
            // data is only computed when a bar is clicked, not while the bars are built.
            bars.add(
                Charts.MultiBar(
                    key = dateKey,
                    bars = barList,
                    onClick = if (dayEntry.isEmpty()) null else {
                        {
                            // Within the clicked day, sales are split by payment type. Inside each
                            // type they are grouped by the first two characters of formatTime
                            // parsed as an integer, so "14:35" goes into hour 14. If those
                            // characters are not digits, toInt throws.
                            val salesByType = dayEntry.groupBy { it.type }
                            // Iterating PaymentMethod.entries fixes the series order to the enum
                            // order. Types with no sales that day are dropped by mapNotNull, so
                            // the series count varies.
                            val hourlySeries = PaymentMethod.entries.mapNotNull { type ->
                                salesByType[type]?.let { dayTypeEntry ->
                                    val hourPoints: List<Charts.PointBar> = dayTypeEntry
                                        .groupBy { it.createdAt.formatTime().take(2).toInt() }
                                        .let { grouped ->
                                            (0..23).map { hour ->
                                                val dayHourEntry = grouped[hour].orEmpty()
                                                // Every hour from 0 to 23 gets a point, with zero
                                                // where nothing was sold. Hour 7 is labelled
                                                // "07:00". Keys outside 0..23 are never read.
                                                Charts.PointBar(
                                                    label = "%02d:00".format(hour),
                                                    value = dayHourEntry.sumOf { it.amount }.toFloat()
                                                )
                                            }
                                        }
                                    // These colours match the daily bar colours. Every type other
                                    // than Cash and Card, OnCredit included, is drawn in
                                    // ColorPalette.error.
                                    val color = when (type) {
                                        PaymentMethod.Cash -> ColorPalette.errorContainer
                                        PaymentMethod.Card -> ColorPalette.tertiary
                                        else -> ColorPalette.error
                                    }
                                    // Each series is filled and stroked in the same colour, one
                                    // series per payment type that had sales that day.
                                    Charts.MultiPointBar(
                                        points = hourPoints,
                                        colorFill = color,
                                        colorStroke = color
                                    )
                                }
                            }
                            // getString is a suspend function, so navigation runs in
                            // viewModelScope and happens only after the title resource has loaded.
                            // If the ViewModel is cleared first, the launch is cancelled.
                            viewModelScope.launch {
                                backStack.addDestination(
                                    Destinations.AnalyticalStatistics(
                                        title = "${getString(Res.string.sales_by_hour)} - [$dateKey]",
                                        data = hourlySeries,
                                        chartType = ChartType.MultiPointChart
                                    )
                                )
                            }
                        }
                    }
                )
            )
        }
        // The list holds one entry per day of the period, in chronological order.
        return bars
    }

    /**
     * Builds a chart of daily totals for the statistics period and navigates to it. Clicking a day with
     * sales opens that day's hourly totals.
     */
    fun openDayPointChart(
        title: String,
        list: List<PaymentSale>,
        backStack: DestinationBackStack
    ) {
        // This uses the same date grouping as buildDailyMultiBars. Here, though, every payment
        // type goes into one daily total.
        val grouped = list.groupBy { it.createdAt.formatDate() }

        val points = mutableListOf<Charts.PointBar>()
        val statisticsFrom = repository.statisticsFrom.toEpochMilliseconds()
        val statisticsTo = repository.statisticsTo.toEpochMilliseconds()
        // The loop is the same inclusive one-day stepping as in buildDailyMultiBars: an empty
        // result when the start is after the end, and four points for a three-day span.
        for (current in statisticsFrom..statisticsTo step 1.days.inWholeMilliseconds) {
            val instant = Instant.fromEpochMilliseconds(current)
            val dateKey = instant.formatDate()
            val dayEntry = grouped[dateKey].orEmpty() // <- empty list on days without sales
            // Sales of all payment types are summed, so this total can be higher than the three
            // series stacked in buildDailyMultiBars for the same day.
            val sum = dayEntry.sumOf { it.amount }.toFloat()
            points.add(
                Charts.PointBar(
                    label = dateKey,
                    value = sum,
                    onClick = if (dayEntry.isEmpty()) null else {
                        {
                            // The hour comes from the first two characters of formatTime, so
                            // "09:15" becomes 9. The result is a single series of 24 hourly totals
                            // that ignores payment type.
                            val hoursList: List<Charts.PointBar> = dayEntry
                                .groupBy { it.createdAt.formatTime().take(2).toInt() }
                                .let { grouped ->
                                    (0..23).map { hour ->
                                        val dayHourEntry = grouped[hour].orEmpty()
                                        val hourSum = dayHourEntry.sumOf { it.amount }.toFloat()
                                        Charts.PointBar(
                                            label = "%02d:00".format(hour),
                                            value = hourSum
                                        )
                                    }
                                }
                            // This navigates directly without a coroutine, because the title comes
                            // in as a parameter. The instant is captured per loop iteration, so
                            // the date in the title is the clicked day.
                            backStack.addDestination(
                                Destinations.AnalyticalStatistics(
                                    title = "$title - [${instant.formatDate()}]",
                                    data = hoursList,
                                    chartType = ChartType.PointChart
                                )
                            )
                        }
                    }
                )
            )
        }
        // The overview chart is pushed only after all daily points exist. A later click pushes
        // that day's hourly chart on top of this one. The title appends the formatted start and
        // end of the period.
        backStack.addDestination(
            Destinations.AnalyticalStatistics(
                title = "$title - [${repository.statisticsFrom.formatDate()} - ${repository.statisticsTo.formatDate()}]",
                data = points,
                chartType = ChartType.PointChart
            )
        )
    }
}
