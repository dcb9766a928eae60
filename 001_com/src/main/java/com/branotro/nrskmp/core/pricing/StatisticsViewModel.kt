/*
 * Turns the sales lists from LicenceManager into per-user chart screens and the drill-down screens
 * behind them. Two inner Flow classes regroup each emitted list by user, and stateIn keeps the
 * latest map in paymentGroups and priceLookupGroups. openPaymentDetails builds one multi-bar per
 * date that splits amounts by payment method; clicking it opens one bar per sale.
 * openPriceLookupDetails builds one bar of net quantity per summary; a click leads to a per-date
 * chart or straight to a 24-hour chart, and from there to individual sales. Every level passes a
 * Destinations.AnalyticalStatistics to the same DestinationBackStack, which the click lambdas
 * capture so deeper levels reach it too.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.components.ChartType
import com.branotro.nrskmp.components.Charts
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.dataClasses.SamePriceLookupSale
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.encoding.formatDate
import com.branotro.nrskmp.encoding.formatTime
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import theme.ColorPalette

class StatisticsViewModel(
    repository: LicenceManager
): ViewModel() {
    /**
     * Both are Compose state, so readers recompose when they change; only code in this module can
     * set them.
     */
    var loading by mutableStateOf(true)
        internal set
    var refreshing by mutableStateOf(false)
        internal set
    var showPriceLookups by mutableStateOf(false)
    var isExpanded by mutableStateOf(false)
    /**
     * These getters run at access time, so they return the paymentGroups and priceLookupGroups
     * StateFlows even though those are declared further down.
     */
    val paymentsByUser get() = paymentGroups
    val priceLookupsByUser get() = priceLookupGroups
    fun openPaymentDetails(user: String, sales: List<PaymentSale>, backStack: DestinationBackStack) = navigateToPaymentStats(user, sales, backStack)
    fun openPriceLookupDetails(user: String, sales: List<PriceLookupSale>, backStack: DestinationBackStack) = navigateToCategoryStats(user, sales, backStack)

    // 2 Flows ( PaymentSales, PriceLookupSales )
    // 2 Groups by User Flows ( PaymentSales, PriceLookupSales )
    // 2 Stats

    class PaymentSaleGroupFlow(
        private val source: Flow<List<PaymentSale>>
    ) : Flow<Map<String, List<PaymentSale>>> {
        // Each call starts a fresh collection of source and wraps the caller's collector, so every
        // upstream list is regrouped before it reaches downstream.
        override suspend fun collect(
            collector: FlowCollector<Map<String, List<PaymentSale>>>
        ) {
            source.collect(
                PaymentSaleGroupCollector(collector)
            )
        }

        class PaymentSaleGroupCollector(
            private val downstream: FlowCollector<Map<String, List<PaymentSale>>>
        ) : FlowCollector<List<PaymentSale>> {
            /**
             * groupBy keeps keys in first-appearance order and keeps each user's sales in list
             * order, e.g. [A1, B1, A2] becomes {A: [A1, A2], B: [B1]}.
             */
            override suspend fun emit(value: List<PaymentSale>) {
                downstream.emit(
                    value.groupBy { it.user }
                )
            }
        }
    }

    /**
     * Until the repository emits, collectors see an empty map. WhileSubscribed() stops collecting
     * the upstream once the last subscriber leaves, while the StateFlow keeps its last map.
     */
    val paymentGroups = PaymentSaleGroupFlow(
        repository.paymentSalesFlow
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = mapOf()
    )

    class PriceLookupSaleGroupFlow(
        private val source: Flow<List<PriceLookupSale>>
    ) : Flow<Map<String, List<PriceLookupSale>>> {
        override suspend fun collect(
            collector: FlowCollector<Map<String, List<PriceLookupSale>>>
        ) {
            source.collect(
                PriceLookupSaleGroupCollector(collector)
            )
        }

        class PriceLookupSaleGroupCollector(
            private val downstream: FlowCollector<Map<String, List<PriceLookupSale>>>
        ) : FlowCollector<List<PriceLookupSale>> {
            /**
             * Price-lookup sales are keyed by userName, unlike payment sales, which use user.
             */
            override suspend fun emit(value: List<PriceLookupSale>) {
                downstream.emit(
                    value.groupBy { it.userName }
                )
            }
        }
    }

    val priceLookupGroups = PriceLookupSaleGroupFlow(
        repository.priceLookupSalesFlow
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = mapOf()
    )

    /**
     * Builds one multi-bar per formatted date, with dates in the order they first appear in sales
     * and not sorted. The result is whatever addDestination returns.
     */
    fun navigateToPaymentStats(
        user: String,
        sales: List<PaymentSale>,
        destinationBackStack: DestinationBackStack
    ) = sales.groupBy {
        // Sales are grouped by the formatted date string, so all sales that format to the same
        // date share one multi-bar whatever their time.
        val date = formatDate(it.createdAt)
        date
    }.mapValues { (date, salesOfDate) ->
        val cashMultiBar = Charts.Bar(
            label = null,
            value = salesOfDate
                .filter { it.type == PaymentMethod.Cash }
                .fold(BigDecimal.valueOf(0)) { sum, sale ->
                    sum.add(sale.amount)
                }.toFloat(),
            color = ColorPalette.errorContainer
        )
        // Each method bar sums in BigDecimal and converts to Float only at the end. For example,
        // card amounts 10.50 and 4.50 give 15.0, and a method with no sales on that date gives
        // 0.0.
        val cardMultiBar = Charts.Bar(
            label = null,
            value = salesOfDate
                .filter { it.type == PaymentMethod.Card }
                .fold(BigDecimal.valueOf(0)) { sum, sale ->
                    sum.add(sale.amount)
                }.toFloat(),
            color = ColorPalette.tertiary
        )
        val onCreditMultiBar = Charts.Bar(
            label = null,
            value = salesOfDate
                .filter { it.type == PaymentMethod.OnCredit }
                .fold(BigDecimal.valueOf(0)) { sum, sale ->
                    sum.add(sale.amount)
                }.toFloat(),
            color = ColorPalette.error
        )
        // The order of this list fixes the bar order within each date: cash, card, on credit.
        // Payment types outside these three are left out of the totals.
        val bars = listOf(
            cashMultiBar,
            cardMultiBar,
            onCreditMultiBar
        )

        // The click lambda captures this date's sales and the same back stack, so the detail
        // screen shows exactly the sales summed here.
        val multiBar = Charts.MultiBar(
            key = date,
            bars = bars,
            onClick = {
                navigatePaymentSalesDetail(
                    user = user,
                    date = date,
                    salesOfDate = salesOfDate,
                    destinationBackStack = destinationBackStack
                )
            }
        )

        multiBar
    }.let {
        // it.values follow groupBy's first-appearance order, so the chart's dates appear in the
        // order the sales list gave them.
        destinationBackStack.addDestination(
            destination = Destinations.AnalyticalStatistics(
                title = user,
                data = it.values.toList(),
                type = ChartType.MultiBarChart
            )
        )
    }

    /**
     * Sales whose toSummary() results compare equal share one bar. The value nets returns against
     * sales: quantities 3 and 2 plus a return of 1 give 4.0.
     */
    fun navigateToCategoryStats(
        user: String,
        sales: List<PriceLookupSale>,
        destinationBackStack: DestinationBackStack
    ) = sales.groupBy { sale ->
        val summary = sale.toSummary()
        summary
    }.mapValues { (summary, summarySales) ->
        val bar = Charts.Bar(
            label = summary.name,
            value = summarySales.fold(BigDecimal.valueOf(0)) { sum, sale ->
                sum.add(
                    if (!sale.isReturn) sale.quantity
                    else sale.quantity.negate()
                )
            }.toFloat(),
            onClick = {
                navigateToCategoryDetail(
                    sales = summarySales,
                    user = user,
                    summary = summary,
                    destinationBackStack = destinationBackStack
                )
            }
        )

        // Colours are assigned by group index before sorting, so a bar's colour follows its
        // group's position and not its rank; index % 16 makes the 17th group reuse colour 0.
        bar
    }.values.mapIndexed { index, bar ->
        bar.copy(
            color = ColorPalette.accentPalette[index % 16]
        )
    }.sortedWith(BarValueComparator()).let {
        // The bars reach the chart in descending value order, as set by BarValueComparator.
        destinationBackStack.addDestination(
            Destinations.AnalyticalStatistics(
                title = user,
                data = it,
                type = ChartType.BarChart
            )
        )
    }

    /**
     * Always produces 24 points, one per hour from 0 to 23, whatever hours the sales cover.
     */
    private fun navigateToHourlyBreakdown(
        user: String,
        itemName: String,
        date: String,
        salesForHourlyBreakdown: List<PriceLookupSale>,
        destinationBackStack: DestinationBackStack
    ) {
        val hourlyBreakdown = salesForHourlyBreakdown.groupBy { sale ->
            val time = formatTime(sale.createdAt)
            // The hour comes from the first two characters of formatTime, so that output must
            // start with a two-digit hour. toInt throws NumberFormatException otherwise.
            val hour = time.take(2).toInt()
            hour
        }

        val next = destinationBackStack
        val title = "%s - %s [%s]".format(user, itemName, date)
        val data = arrayListOf<Charts.PointBar>().apply {
            for (i in 0..23) {
                // Hours without sales get an empty list, which gives a 0.0 point with no click
                // handler.
                val salesOfHour = hourlyBreakdown[i] ?: listOf()
                Charts.PointBar(
                    label = "%02d:00".format(i),
                    value = salesOfHour.fold(BigDecimal.valueOf(0)) { sum, sale ->
                        sum.add(
                            if (!sale.isReturn) sale.quantity
                            else sale.quantity.negate()
                        )
                    }.toFloat(),
                    onClick = if (salesOfHour.isNotEmpty()) ({
                        // The drill-down receives only that hour's sales, which are already netted
                        // into this point.
                        navigateToHourSales(
                            user = user,
                            itemName = itemName,
                            date = date,
                            hour = i,
                            salesForHourlyBreakdown = salesOfHour,
                            destinationBackStack = destinationBackStack
                        )
                    }) else null
                ).let { 
                    add(it)
                }
            }
        }
        
        // next is the same back stack that was passed in, so this screen is added on top of the
        // one that was clicked.
        next.addDestination(
            Destinations.AnalyticalStatistics(
                title = title, 
                data = data, 
                type = ChartType.PointChart
            )
        )
    }

    /**
     * One bar per sale, in list order, labelled with its time. The colours match the payment stats
     * chart, and the else branch covers OnCredit and any other method.
     */
    private fun navigatePaymentSalesDetail(
        user: String,
        date: String,
        salesOfDate: List<PaymentSale>,
        destinationBackStack: DestinationBackStack
    ) = salesOfDate.map { sale ->
        val color = when (sale.type) {
            PaymentMethod.Cash -> ColorPalette.errorContainer
            PaymentMethod.Card -> ColorPalette.tertiary
            else -> ColorPalette.error
        }

        Charts.Bar(
            label = formatTime(sale.createdAt),
            value = sale.amount.toFloat(),
            color = color
        )
    }.let {
        val next = destinationBackStack
        val title = "%s - [%s]".format(user, date)
        val data = it
        next.addDestination(
            Destinations.AnalyticalStatistics(
                title = title, data = data, type = ChartType.BarChart
            )
        )
    }

    private fun navigateToCategoryDetail(
        sales: List<PriceLookupSale>,
        user: String,
        summary: SamePriceLookupSale,
        destinationBackStack: DestinationBackStack
    ) {
        // Sales spanning several days get a per-date chart first, otherwise go straight to the hourly view
        val salesByDate = sales.groupBy { sale ->
            formatDate(sale.createdAt)
        }

        // Sales spread over two or more dates get a per-date bar chart. A single date skips
        // straight to the hourly chart.
        if (salesByDate.keys.size > 1) {
            val category1 = summary.name
            sales.groupBy { sale ->
                val date = formatDate(sale.createdAt)
                date
            }.mapValues { (date, categoryWithDateSales) ->
                val bar = Charts.Bar(
                    label = date,
                    value = categoryWithDateSales.fold(BigDecimal.valueOf(0)) { sum, sale ->
                        sum.add(
                            if (!sale.isReturn) sale.quantity
                            else sale.quantity.negate()
                        )
                    }.toFloat(),
                    onClick = {
                        navigateToHourlyBreakdown(
                            user = user, 
                            itemName = category1,
                            date = date,
                            salesForHourlyBreakdown = categoryWithDateSales, 
                            destinationBackStack = destinationBackStack
                        )
                    }
                )

                // This level takes the palette index modulo the palette's own size rather than a
                // fixed count.
                bar
            }.values.mapIndexed { index, bar ->
                bar.copy(
                    color = ColorPalette.accentPalette[
                        index % ColorPalette.accentPalette.size
                    ]
                )
            }.let { bars ->
                val next = destinationBackStack
                // For example, user "ann" and summary name "Tea" give the title "ann - Tea".
                val title = "$user - $category1"
                val data = bars
                next.addDestination(
                    Destinations.AnalyticalStatistics(
                        title = title,
                        data = data,
                        type = ChartType.BarChart
                    )
                )
            }
        } else {
            // The only caller passes a non-empty group from groupBy, so salesByDate has exactly
            // one key here and first() has a value.
            navigateToHourlyBreakdown(
                user = user,
                itemName = summary.name,
                date = salesByDate.keys.first(),
                salesForHourlyBreakdown = sales,
                destinationBackStack = destinationBackStack
            )
        }
    }

    /**
     * One point per sale, labelled with its time; a return shows as a negative quantity, e.g. a
     * return of 2 plots as -2.0.
     */
    private fun navigateToHourSales(
        user: String,
        itemName: String,
        date: String,
        hour: Int,
        salesForHourlyBreakdown: List<PriceLookupSale>,
        destinationBackStack: DestinationBackStack
    ) = salesForHourlyBreakdown.map { sale ->
        val value =  if (!sale.isReturn) sale.quantity
                     else sale.quantity.negate()
        Charts.PointBar(
            label = formatTime(sale.createdAt),
            value = value.toFloat(),
        )
    }.let { data ->
        val next = destinationBackStack
        // Hour 9 gives the range "09:00 - 09:59", matching the label of the hourly point that was
        // clicked.
        val title = "%s - %s [%s (%02d:00 - %02d:59)]".format(user, itemName, date, hour, hour)
        next.addDestination(
            Destinations.AnalyticalStatistics(title, data, ChartType.PointChart)
        )
    }

    /**
     * The arguments are swapped in compareValues, so bars sort from largest to smallest value,
     * e.g. 5.0 before 3.0.
     */
    class BarValueComparator : Comparator<Charts.Bar> {
        override fun compare(o1: Charts.Bar?, o2: Charts.Bar?): Int {
            return compareValues(o2?.value, o1?.value)
        }
    }
}
