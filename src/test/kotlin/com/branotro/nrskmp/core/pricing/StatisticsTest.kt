/*
 * Checks the statistics view models against four payments and four item rows spread over three
 * days and two users, inserted once for the whole class. The period saved in licence decides which
 * rows the view models' flows emit, and each test starts again from all three days. Chart calls
 * such as buildBars and openDetails push Destinations.AnalyticalStatistics onto one shared back
 * stack, and the tests read its top entry through last(). In this data, clicking a daily bar opens
 * an hourly chart whose index is the Athens hour, so 10:30 lands at 10 and 15:05 at 15.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.components.ChartType
import com.branotro.nrskmp.components.Charts
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.encoding.endOfDay
import com.branotro.nrskmp.encoding.startOfDay
import com.branotro.nrskmp.encoding.toHsl
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.ui.PriceLookupsStatistics
import java.io.File
import java.math.BigDecimal
import kotlin.test.assertEquals
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.io.TempDir

/** Sales of three days (Athens time) by two users, and the statistics computed from them. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class StatisticsTest {
    /**
     * Built in setUp and shared by all tests; the PER_CLASS lifecycle lets setUp and tearDown be
     * instance methods.
     */
    lateinit var program: TestProgram
    /**
     * One back stack serves every test, so it keeps growing; tests compare against its size or
     * read only its top.
     */
    val nav = DestinationBackStack(NavigationProvider())
    val day1 = Instant.parse("2026-03-02T08:30:00Z") // 10:30 in Athens
    val day2 = Instant.parse("2026-03-03T13:05:00Z") // 15:05
    val day3 = Instant.parse("2026-03-04T07:00:00Z") // 09:00

    /**
     * Each row is Food at VAT_13, category1_1 and no exemption; only the name, user, quantity,
     * price, time and return flag vary.
     */
    fun item(name: String, user: String, qty: String, price: String, at: Instant, isReturn: Boolean = false) =
        PriceLookupSale(0, name, null, "Food", null, user, BigDecimal(qty), BigDecimal(price), VatCategory.VAT_13,
            MyDataCategories.category1_1, VatExemptionCategory.NoVatExemption, false, isReturn, 1, at)

    @BeforeAll
    fun setUp(@TempDir home: File) = runBlocking {
        // Main runs eagerly on UnconfinedTestDispatcher until tearDown resets it.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        program = TestProgram(home)
        listOf(
            PaymentSale(user = "Anna", type = PaymentMethod.Cash, amount = BigDecimal("10.00"), createdAt = day1),
            PaymentSale(user = "Anna", type = PaymentMethod.Card, amount = BigDecimal("4.50"), createdAt = day1),
            PaymentSale(user = "Nikos", type = PaymentMethod.OnCredit, amount = BigDecimal("7.00"), createdAt = day2),
            PaymentSale(user = "Nikos", type = PaymentMethod.Cash, amount = BigDecimal("3.00"), createdAt = day3),
        ).forEach { program.dao.insertPaymentSale(it) }
        // Milk nets 2 on day 1 and 3 − 1 = 2 on day 2, with prices 3.00 and 4.50 − 1.50 = 3.00;
        // Bread sells 1 on day 3.
        program.dao.insertPriceLookupSales(listOf(
            item("Milk", "Anna", "2", "3.00", day1), item("Milk", "Nikos", "3", "4.50", day2),
            item("Milk", "Nikos", "1", "1.50", day2, isReturn = true), item("Bread", "Anna", "1", "0.80", day3),
        ))
    }

    /**
     * Tests change the period, so each one starts again from day 1 through day 3.
     */
    @BeforeEach
    fun fullPeriod() = period(day1, day3)

    @AfterAll
    fun tearDown() {
        program.close()
        Dispatchers.resetMain()
    }

    /**
     * The bounds are widened to whole days, so day1..day1 covers all of that date; the apply
     * notification lets flows reading these settings see the change.
     */
    fun period(from: Instant, to: Instant) {
        program.licence.updateStatisticsStart(from.startOfDay())
        program.licence.updateStatisticsEnd(to.endOfDay())
        Snapshot.sendApplyNotifications()
    }

    /**
     * Throws ClassCastException if the top entry is any other destination.
     */
    fun last() = nav.backStack.last() as Destinations.AnalyticalStatistics

    @Test
    fun `the chosen period selects the sales the statistics read`() = runBlocking {
        val vm = PaymentStatisticsViewModel(program.licence)
        // Day 2 to day 3 holds only Nikos's 7.00 and 3.00.
        period(day2, day3)
        assertEquals(listOf("7.00", "3.00"), withTimeout(10_000) { vm.paymentSales.first { it.size == 2 } }.map { it.amount.toPlainString() })
        period(day1, day1)
        // The previous list also had two entries, so the filter also checks for Anna to make sure
        // the day-1 rows have arrived.
        assertEquals(listOf("Anna", "Anna"), withTimeout(10_000) { vm.paymentSales.first { it.size == 2 && it[0].user == "Anna" } }.map { it.user })
    }

    @Test
    fun `payment statistics, daily bars by method, drilled down to hours`() = runBlocking {
        val vm = PaymentStatisticsViewModel(program.licence)
        val sales = withTimeout(10_000) { vm.paymentSales.first { it.size == 4 } }
        val bars = vm.buildBars(sales, nav)
        assertEquals(listOf("2026/03/02", "2026/03/03", "2026/03/04"), bars.map { it.key })
        // One group per day with one bar per method, in the order Cash, Card, OnCredit as the
        // values show: 10 cash and 4.5 card, then 7 on credit, then 3 cash.
        assertEquals(listOf(listOf(10f, 4.5f, 0f), listOf(0f, 0f, 7f), listOf(3f, 0f, 0f)), bars.map { b -> b.bars.map { it.value } })
        val shown = nav.backStack.size
        // The click acts asynchronously, so the push is awaited by watching the back stack size.
        bars[0].onClick!!()
        withTimeout(10_000) { while (nav.backStack.size == shown) kotlinx.coroutines.delay(10) }
        assertEquals(ChartType.MultiPointChart, last().type)
        val series = last().data.map { s -> (s as Charts.MultiPointBar).points.map { it.value } }
        // Day 1's payments were at 10:30 Athens time, so slot 10 holds them, and the sums show
        // that no other slot has a value.
        assertEquals(listOf(10f, 4.5f), series.map { it[10] })
        assertEquals(listOf(10f, 4.5f), series.map { it.sum() })

        vm.openDetails("Payments", sales, nav)
        // Daily totals: 10 + 4.5 = 14.5, then 7 and 3.
        assertEquals(listOf(14.5f, 7f, 3f), last().data.map { (it as Charts.PointBar).value })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `item statistics, daily totals net of returns, by quantity or price, and the table order`() = runBlocking {
        val vm = PriceLookupStatisticsViewModel(program.licence)
        val milk = withTimeout(10_000) { vm.sales.first { it.size == 4 } }.filter { it.name == "Milk" }
        vm.openDetails("Milk", milk, nav)
        // Net quantity per day: 2, then 3 − 1 = 2, and nothing on day 3.
        assertEquals(listOf(2f, 2f, 0f), last().data.map { (it as Charts.PointBar).value })
        vm.showPrice = true
        vm.openDetails("Milk", milk, nav)
        // With showPrice the bars sum prices: 3.00, then 4.50 − 1.50 = 3.00, then 0.
        assertEquals(listOf(3f, 3f, 0f), last().data.map { (it as Charts.PointBar).value })
        (last().data[1] as Charts.PointBar).onClick!!()
        // Day 2's bar opens its hours, and the 15:05 rows fall in slot 15.
        assertEquals(3f, (last().data[15] as Charts.PointBar).value)

        // The table lists each item with its net quantity and price; a tap on a row opens its chart.
        vm.showChart = false
        val shown = nav.backStack.size
        runComposeUiTest {
            setContent { PriceLookupsStatistics(vm, nav) }
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Milk").fetchSemanticsNodes().isNotEmpty() }
            // Milk's net figures, 2 + 3 − 1 = 4 and 3.00 + 4.50 − 1.50 = 6, as the table formats
            // them.
            onNodeWithText("4.00").assertExists()
            onNodeWithText("6.000").assertExists()
            onNodeWithText("Milk").performClick()
        }
        // Tapping the row pushed exactly one chart.
        assertEquals(shown + 1, nav.backStack.size)

        // The third argument is the price and the fourth the quantity, as the sort results
        // confirm: Bread has 9 against Milk's 4, and 0.80 against 6.00.
        val rows = listOf(PriceLookupItem(0, "Milk", BigDecimal("6.00"), BigDecimal("4"), {}), PriceLookupItem(1, "Bread", BigDecimal("0.80"), BigDecimal("9"), {}))
        assertEquals(listOf("Bread", "Milk"), rows.sortItems(PriceLookupUnit.Descending(PriceLookupMeasure.Quantity)).map { it.itemName })
        assertEquals(listOf("Bread", "Milk"), rows.sortItems(PriceLookupUnit.Ascending(PriceLookupMeasure.Price)).map { it.itemName })
    }

    @Test
    fun `user statistics, sales grouped by user, per date by method and per item`() = runBlocking {
        val vm = StatisticsViewModel(program.licence)
        // Payments grouped under each user's name.
        val payments = withTimeout(10_000) { vm.paymentsByUser.first { it.isNotEmpty() } }
        assertEquals(setOf("Anna", "Nikos"), payments.keys)
        vm.openPaymentDetails("Nikos", payments.getValue("Nikos"), nav)
        assertEquals(ChartType.MultiBarChart, last().type)
        // Nikos's per-date bars by method: 7 on credit on day 2, 3 cash on day 3.
        assertEquals(listOf(listOf(0f, 0f, 7f), listOf(3f, 0f, 0f)), last().data.map { m -> (m as Charts.MultiBar).bars.map { it.value } })
        (last().data[0] as Charts.MultiBar).onClick!!()
        // Opening day 2 leaves the single 7 on credit.
        assertEquals(listOf(7f), last().data.map { (it as Charts.Bar).value })

        val items = withTimeout(10_000) { vm.priceLookupsByUser.first { it.isNotEmpty() } }
        vm.openPriceLookupDetails("Nikos", items.getValue("Nikos"), nav)
        // Nikos's Milk nets 3 − 1 = 2.
        assertEquals(listOf("Milk" to 2f), last().data.map { (it as Charts.Bar).let { b -> b.label to b.value } })
        (last().data[0] as Charts.Bar).onClick!!()
        // Both day-2 rows at 15:05 land in slot 15 and net to 2.
        assertEquals(2f, (last().data[15] as Charts.PointBar).value)
    }

    // Red 255, green 0, blue 51: the hue lies just below 360, past the magenta of 300.
    @Test
    fun `a red colour with more blue than green gets a hue near 348`() = assertEquals(348f, 0xFFFF0033.toInt().toHsl().hue, 0.01f)
}
