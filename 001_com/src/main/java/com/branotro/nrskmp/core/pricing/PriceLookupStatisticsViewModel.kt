/*
 * Builds drill-down charts of price lookup sales. openDailyStatistics pushes one point per day of
 * the statistics period. Clicking a day pushes that day's hourly chart, and clicking an hour with
 * more than one sale pushes that hour's individual sales in time order. Every level sums quantity,
 * or price when showComparison is set, with returns negated, and pushes an AnalyticalStatistics
 * destination onto the given back stack. The flags are Compose state, and several aliases read and
 * write the same state.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.components.ChartType
import com.branotro.nrskmp.components.Charts
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.encoding.endOfDay
import com.branotro.nrskmp.encoding.formatDate
import com.branotro.nrskmp.encoding.formatDateTime
import com.branotro.nrskmp.encoding.formatTime
import com.branotro.nrskmp.encoding.startOfDay
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The opt-in lets the class use kotlin.time.Instant when it steps through days and hours in epoch
 * milliseconds.
 */
@OptIn(ExperimentalTime::class)
class PriceLookupStatisticsViewModel(
    private val database: LicenceManager
) : ViewModel() {

    var showTotals by mutableStateOf(true)
    var showTrend by mutableStateOf(false)
    var showComparison by mutableStateOf(false)

    var metric by mutableStateOf<PriceLookupUnit>(PriceLookupUnit.Descending(PriceLookupMeasure.Quantity))

    /**
     * LazyListState(0, 0) starts at the first item with no offset. Because it is held here, the
     * scroll position lasts as long as the ViewModel does, and listState returns this same
     * instance.
     */
    val viewport = LazyListState(0, 0)
    /**
     * showChart, isExpanded and showPrice delegate to the three flags above, so writing either
     * name changes the same state. showPrice is therefore the flag that switches every total from
     * quantity to price.
     */
    var showChart by this::showTotals
    var isExpanded by this::showTrend
    var showPrice by this::showComparison
    val listState get() = viewport

    /**
     * Upstream stays collected for 5 s after the last subscriber leaves, so a quick resubscribe
     * reuses it; starts empty.
     */
    val sales: StateFlow<List<PriceLookupSale>> = database.priceLookupSalesFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * The pushed title gets the formatted period appended, so the title "Sales" becomes "Sales -
     * [start - end]". Days without sales still get a point of 0.
     */
    fun openDailyStatistics(
        title: String,
        sales: List<PriceLookupSale>,
        navigator: DestinationBackStack
    ) {
        val chartPoints = mutableListOf<Charts.PointBar>()
        // Keys are formatted date strings, so each day in the loop below must be formatted the
        // same way to find its sales.
        val grouped = sales.groupBy { sale ->
            sale.createdAt.formatDate()
        }

        // One bar per day from statisticsStart to statisticsEnd inclusive, stepping 24 h in
        // milliseconds.
        for (moment in database.statisticsStart.toEpochMilliseconds()..database.statisticsEnd.toEpochMilliseconds() step 1.days.inWholeMilliseconds) {
            val text = Instant.fromEpochMilliseconds(moment).formatDate()
            // A date that is missing from grouped yields an empty list, so every day in the range
            // still gets a point.
            val salesPerDate = grouped[text] ?: emptyList()
            // Sums quantity, or price when showComparison is set; returns count negative. Sales of
            // 2 and 3 plus a return of 1 give 4. BigDecimal keeps the sum exact until the Float
            // conversion for the chart.
            val totalPerDate = salesPerDate.fold(0.toBigDecimal()) { total, sale ->
                total.add(
                    if (!showComparison) {
                        if (sale.isReturn) sale.quantity.negate() else sale.quantity
                    } else {
                        if (sale.isReturn) sale.price.negate() else sale.price
                    }
                )
            }.toFloat()

            chartPoints.add(
                Charts.PointBar(
                    text,
                    totalPerDate,
                    if (salesPerDate.isEmpty()) null
                    else {
                        {
                            // The handler captures moment, this day's epoch milliseconds, and
                            // salesPerDate, so the hourly chart is built for that day with only
                            // that day's sales.
                            openHourlyStatistics(
                                titleTop = title,
                                momentOnDay = moment,
                                sales = salesPerDate,
                                navigator = navigator
                            )
                        }
                    }
                )
            )
        }

        // The daily chart is pushed only after the loop, once every point and its click handler
        // exist.
        navigator.addDestination(
            Destinations.AnalyticalStatistics(
                "%s - [%s - %s]".format(
                    title,
                    database.statisticsStart.formatDate(),
                    database.statisticsEnd.formatDate()
                ),
                chartPoints,
                ChartType.PointChart
            )
        )
    }

    /**
     * Forwards its arguments unchanged to openDailyStatistics.
     */
    fun openDetails(title: String, sales: List<PriceLookupSale>, navigator: DestinationBackStack) = openDailyStatistics(title, sales, navigator)

    /**
     * Builds one point per hour of the day that contains momentOnDay. The chart is pushed with
     * titleTop and that day's date in the title.
     */
    private fun openHourlyStatistics(
        titleTop: String,
        momentOnDay: Long,
        sales: List<PriceLookupSale>,
        navigator: DestinationBackStack
    ) {
        val date = Instant.fromEpochMilliseconds(momentOnDay)
        val formattedDate = date.formatDate()
        // Keyed by the first two characters of formatTime; the per-hour lookup below must take the
        // same two characters.
        val grouped = sales.groupBy { sale ->
            sale.createdAt.formatTime().take(2)
        }

        val dayStart = date.startOfDay()
        val dayEnd = date.endOfDay()
        val chartPoints = mutableListOf<Charts.PointBar>()
        // Steps one hour at a time from the start to the end of the selected day.
        for (moment in dayStart.toEpochMilliseconds()..dayEnd.toEpochMilliseconds() step 1.hours.inWholeMilliseconds) {
            // The hour text is taken the same way as the group keys. A step at 09:00 looks up key
            // "09" and gets the label "09:00", and an hour with no sales sums to 0.
            val text = Instant.fromEpochMilliseconds(moment).formatTime().take(2)
            val label = "%s:00".format(text)
            val salesPerHour = grouped[text] ?: emptyList()

            // This uses the same quantity-or-price fold as the daily level, with returns negated.
            val totalPerHour = salesPerHour.fold(0.toBigDecimal()) { total, sale ->
                total.add(
                    if (!showComparison) {
                        if (sale.isReturn) sale.quantity.negate() else sale.quantity
                    } else {
                        if (sale.isReturn) sale.price.negate() else sale.price
                    }
                )
            }.toFloat()

            // An hour with zero sales or one sale gets a null onClick. Only hours with two or more
            // sales open the per-sale list.
            chartPoints.add(
                Charts.PointBar(
                    label,
                    totalPerHour,
                    if (salesPerHour.size <= 1) null
                    else {
                        {
                            // Passes moment, the start of this hour, so the sale list's title
                            // shows that hour's date and time.
                            openSaleListStatistics(
                                title = titleTop,
                                momentOnDay = moment,
                                sales = salesPerHour,
                                navigator = navigator
                            )
                        }
                    }
                )
            )
        }

        navigator.addDestination(
            Destinations.AnalyticalStatistics(
                "%s - [%s]".format(titleTop, formattedDate),
                chartPoints,
                ChartType.PointChart
            )
        )
    }

    /**
     * Each sale of the hour becomes its own point, labelled with the sale's time. Nothing is
     * summed here, so a return shows as a single negative point.
     */
    private fun openSaleListStatistics(
        title: String,
        momentOnDay: Long,
        sales: List<PriceLookupSale>,
        navigator: DestinationBackStack
    ) {
        val date = Instant.fromEpochMilliseconds(momentOnDay)
        val formattedDate = date.formatDate()

        // Bars are ordered by creation time.
        val chartPoints = sales
            .sortedWith(SaleComparator())
            .map { sale ->
                val value = if (!showComparison) {
                    if (sale.isReturn) sale.quantity.negate() else sale.quantity
                } else {
                    if (sale.isReturn) sale.price.negate() else sale.price
                }
                Charts.PointBar(
                    sale.createdAt.formatTime(),
                    value.toFloat()
                )
            }

        // Unlike the hourly level, the title uses formatDateTime of the hour's start rather than
        // only the date.
        navigator.addDestination(
            Destinations.AnalyticalStatistics(
                "%s - [%s]".format(title, date.formatDateTime()),
                chartPoints,
                ChartType.PointChart
            )
        )
    }

    /**
     * Ascending by createdAt; sortedWith is stable, so equal timestamps keep their input order.
     */
    class SaleComparator : Comparator<PriceLookupSale> {
        override fun compare(a: PriceLookupSale, b: PriceLookupSale) =
            compareValues(a.createdAt, b.createdAt)
    }

}
