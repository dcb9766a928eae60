/*
 * Drives SaleViewModel against a TestProgram with a small catalogue, a logged-in cashier and
 * loopback register and scale peers. The tests check how items reach the cart, how typed prices,
 * quantities and discounts are rounded and combined, and what the sale and customer screens show.
 * Each test builds its catalogue through sale(), then changes the view model and polls with until
 * or waitUntil, because the cart and totals update asynchronously. Payment tests compare the exact
 * message list that ecr recorded, and the payment and item rows the dao exports afterwards.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyPress
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.Res
import app.resources.checkout_host_step1
import app.resources.insufficientStock
import app.resources.invalidPrice
import app.resources.productDisabled
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.calc.DesktopKeypad
import com.branotro.nrskmp.calc.HasBalanceDialog
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.core.models.enumClasses.DiscountType
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.enumClasses.StockMode
import com.branotro.nrskmp.encoding.ScaleWeightReader
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.ui.DiscountsCollectJob
import com.branotro.nrskmp.ui.RetailDisplaysCollectJob
import com.branotro.nrskmp.ui.ExternalScreenView
import com.branotro.nrskmp.ui.RetailScreen
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.getString
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.EcrStandIn
import stubs.ScaleStandIn
import kotlin.test.assertEquals

class SaleViewModelTest {
    /**
     * JUnit gives each test a fresh directory, and each test roots its TestProgram in it.
     */
    @TempDir
    lateinit var home: File
    /**
     * Started as the instance is built and stopped in stop(); ecr.received keeps the messages that
     * arrive, in order, and the payment tests compare the whole list.
     */
    private val ecr = EcrStandIn().start()
    private val scale = ScaleStandIn().start()

    init {
        // JUnit 5 makes a new instance for each test by default, so this runs before every test
        // and pairs with resetMain in stop(); Unconfined runs Main-dispatched work at once on the
        // calling thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
    }

    @AfterEach
    fun stop() {
        ecr.stop()
        scale.stop()
        Dispatchers.resetMain()
    }

    /**
     * Polls check every 20 ms and fails with a timeout after 20 s; it is used wherever the view
     * model updates the cart or totals after the call has returned.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(20_000) { while (!check()) delay(20) }

    /** A sale screen over Milk (2.50, barcode 111), Cheese (weighed, 10.00) and Salt (disabled). */
    private suspend fun TestProgram.sale(): SaleViewModel {
        // One department with id 1 holds all three items; plu() relies on there being exactly one
        // department.
        dao.upsertDepartment(DPT(id = 1, description = "Food"))
        // Stock 3 with ForbiddenNegative: in the quantities test, growing a line of 2 by 2 more
        // would reach 4 and is refused with insufficientStock.
        dao.upsertPlu(PLU(0, "Milk", 1, price = BigDecimal("2.50"), barcode = "111", stockMode = StockMode.ForbiddenNegative, stock = BigDecimal("3")))
        dao.upsertPlu(PLU(0, "Cheese", 1, price = BigDecimal("10.00"), weightedItem = true))
        // available = false makes adding Salt end in the productDisabled notice.
        dao.upsertPlu(PLU(0, "Salt", 1, price = BigDecimal("1.00"), available = false))
        // Register and scale both point at the loopback host, where this class's ecr and scale
        // peers run.
        licence.saveEcrIp("127.0.0.1")
        licence.saveScaleIp("127.0.0.1")
        drawer.users += Users(1, "Anna")
        // Applies the users change to the global snapshot so readers of drawer.users see Anna
        // before the login is saved.
        Snapshot.sendApplyNotifications()
        licence.saveUser(Users(1, "Anna"))
        // Waits for the saved user to come through usersFlow, so the view model starts with a
        // cashier.
        withTimeout(20_000) { while (licence.usersFlow.first() == null) delay(20) }
        return SaleViewModel(licence, drawer, ScaleWeightReader(licence))
    }

    /**
     * single() throws unless exactly one department exists, which the fixture guarantees.
     */
    private suspend fun TestProgram.plu(name: String) =
        PluWithSubCategories(dao.exportPlus().first { it.description == name }, dao.getAllDepartments().single(), null)

    /**
     * stripTrailingZeros makes quantities such as 2, 1.000 and 0.750 compare as "2", "1" and
     * "0.75".
     */
    private fun SaleViewModel.lines() = cartItems.map { it.plu.plu.description to it.quantity.stripTrailingZeros().toPlainString() }

    @Test
    fun `items go into the cart by button, typed price and quantity, barcode and scale`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            // The typed price and quantity apply to the next button click: 2 × 3.00 = 6.00.
            sale.amountInput = TextFieldValue("3.00")
            sale.quantityInput = TextFieldValue("2")
            sale.onProductClick(program.plu("Milk"))
            until { sale.cartItems.size == 1 }
            "111".forEach { sale.onKeyEvent(KeyEvent(Key.One, KeyEventType.KeyDown, it.code)) }
            // Every barcode character is '1', so Key.One fits each press, with the char code
            // passed as the code point; Enter ends the scan, and barcode 111 adds a second Milk
            // line of 1 at 2.50.
            sale.onKeyEvent(KeyEvent(Key.Enter, KeyEventType.KeyDown))
            until { sale.cartItems.size == 2 }
            // A stable 0.750 on the scale and Account.Weight chosen before the Cheese click give a
            // weighed line: 0.75 × 10.00 = 7.50.
            scale.setWeight(BigDecimal("0.750"), stable = true)
            sale.onPaymentType(Account.Weight, DestinationBackStack(NavigationProvider()))
            sale.onProductClick(program.plu("Cheese"))
            until { sale.cartItems.size == 3 }
            assertEquals(listOf("Milk" to "2", "Milk" to "1", "Cheese" to "0.75"), sale.lines())
            // 6.00 + 2.50 + 7.50 = 16.00.
            assertEquals(BigDecimal("16.00"), sale.netTotal)
        }
    }

    @Test
    fun `a typed price with three decimals and a quantity with four are rounded half up`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            // Half up to two places for the price, 2.505 → 2.51, and to three for the quantity,
            // 1.0005 → 1.001.
            sale.amountInput = TextFieldValue("2.505")
            sale.quantityInput = TextFieldValue("1.0005")
            sale.onProductClick(program.plu("Milk"))
            until { sale.cartItems.size == 1 }
            assertEquals(BigDecimal("2.51") to BigDecimal("1.001"), sale.cartItems.single().let { it.price to it.quantity })
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `the sale screen shows the cart rows under the table header and the receipt header`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            // addProduct adds Milk at its list price 2.50 with quantity 1.
            sale.addProduct(program.plu("Milk"))
            until { sale.cartItems.size == 1 }
            runComposeUiTest {
                setContent { RetailScreen(DesktopKeypad(), sale, DestinationBackStack(NavigationProvider())) }
                // The rows are checked only once the receipt header has been composed.
                waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("RECEIPT").fetchSemanticsNodes().isNotEmpty() }
                onNodeWithText("Item").assertExists()
                onNodeWithText("Milk").assertExists()
                // The single Milk line shows 2.50 on two nodes.
                onAllNodesWithText("2.50").assertCountEquals(2)
            }
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `a keypad key leaves the focus in the price field and the balance dialog pays the typed amount`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            runComposeUiTest {
                setContent { RetailScreen(DesktopKeypad(), sale, DestinationBackStack(NavigationProvider())) }
                // Index 1 is the second node that accepts text; the test takes it to be the price
                // field, so another editable field placed before it changes the target.
                val price = onAllNodes(hasSetTextAction())[1]
                price.performClick()
                // Clicking a keypad key must not move focus away from the field.
                onNodeWithText("2").performClick()
                price.assertIsFocused()
            }
            var paid: Pair<Account, BigDecimal>? = null
            runComposeUiTest {
                // The dialog is shown on its own with a 10.00 balance, and the lambda records the
                // account and amount it reports.
                setContent { HasBalanceDialog(BigDecimal("10.00")) { account, amount -> paid = account to amount } }
                onNode(hasSetTextAction()).performTextInput("5.5")
                onNodeWithText("Cash").performClick()
            }
            // BigDecimal equality includes scale, so the amount must come back exactly as typed:
            // 5.5, not 5.50.
            assertEquals(Account.Cash to BigDecimal("5.5"), paid)
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `a scan after a click on an item's button sells the scanned item`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            runComposeUiTest {
                setContent { RetailScreen(DesktopKeypad(), sale, DestinationBackStack(NavigationProvider())) }
                waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("Food").fetchSemanticsNodes().isNotEmpty() }
                // The department button opens its items; the Cheese click then gives the line of
                // quantity 1 that the final check expects.
                onNodeWithText("Food").performClick()
                waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("Cheese").fetchSemanticsNodes().isNotEmpty() }
                onNodeWithText("Cheese").performClick()
                waitUntil(timeoutMillis = 20_000) { sale.cartItems.size == 1 }
                "111".forEach { onRoot().performKeyPress(KeyEvent(Key.One, KeyEventType.KeyDown, it.code)) }
                // The presses go to the root node, not to a field the test focused; Enter ends the
                // scan, and Milk is sold as a second line.
                onRoot().performKeyPress(KeyEvent(Key.Enter, KeyEventType.KeyDown))
                waitUntil(timeoutMillis = 20_000) { sale.cartItems.size == 2 }
            }
            assertEquals(listOf("Cheese" to "1", "Milk" to "1"), sale.lines())
        }
    }

    @Test
    fun `quantities, discounts, returns, held sales and the checks change the cart`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            val milk = program.plu("Milk")
            sale.addProduct(milk)
            until { sale.cartItems.size == 1 }
            // id identifies the Milk line for the later quantity and discount calls.
            val id = sale.cartItems.single().id
            sale.addAmountToItem(id, BigDecimal.ONE)
            until { sale.subtotal.compareTo(BigDecimal(2)) == 0 }
            // A line of 2 plus 2 more would be 4, over Milk's stock of 3, so the insufficientStock
            // notice appears.
            sale.addAmountToItem(id, BigDecimal("2"))
            assertEquals(getString(Res.string.insufficientStock), program.snackbar())
            sale.amountInput = TextFieldValue("10")
            // 10% off the line of 2 × 2.50 = 5.00 leaves 4.50.
            sale.applyItemDiscount(id, DiscountType.DiscountPercent)
            until { sale.netTotal.compareTo(BigDecimal("4.50")) == 0 }
            sale.amountInput = TextFieldValue("1")
            // RaiseValue with 1 lifts the total by 1.00: 4.50 → 5.50.
            sale.recalculate(DiscountType.RaiseValue)
            until { sale.netTotal.compareTo(BigDecimal("5.50")) == 0 }
            // In return mode an added Milk counts against the total: 5.50 − 2.50 = 3.00.
            sale.returnSale = true
            sale.addProduct(milk)
            until { sale.netTotal.compareTo(BigDecimal("3.00")) == 0 }
            sale.addProduct(program.plu("Salt"))
            assertEquals(getString(Res.string.productDisabled), program.snackbar())
            // A value discount of 5 on the Milk line is refused with invalidPrice; the restored
            // sale below still totals 3.00.
            sale.amountInput = TextFieldValue("5")
            sale.applyItemDiscount(id, DiscountType.DiscountValue)
            assertEquals(getString(Res.string.invalidPrice), program.snackbar())
            // Holding parks the cart and empties it; restoreHeldSale(0) brings back the first held
            // sale with its 3.00 total.
            sale.holdSale()
            assertEquals(emptyList(), sale.cartItems)
            sale.restoreHeldSale(0)
            assertEquals(BigDecimal("3.00"), sale.netTotal)
            // After clearing, the total is zero at scale 2, which assertEquals requires as 0.00.
            sale.clearSale(true)
            assertEquals(BigDecimal("0.00"), sale.netTotal)
        }
    }

    @Test
    fun `a line's discounts add up and a fixed sale discount is shared by its exact ratio`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            sale.addProduct(program.plu("Milk"))
            until { sale.cartItems.size == 1 }
            val id = sale.cartItems.single().id
            sale.amountInput = TextFieldValue("0.50")
            // Both line discounts are taken from the list price 2.50: 0.50 off plus 10% (0.25)
            // leaves 1.75, where applying them one after the other would give 1.80.
            DiscountApplier(DiscountType.DiscountValue, sale, id).run()
            sale.amountInput = TextFieldValue("10")
            DiscountApplier(DiscountType.DiscountPercent, sale, id).run()
            until { sale.netTotal.compareTo(BigDecimal("1.75")) == 0 }
            sale.amountInput = TextFieldValue("0.50")
            // A fixed sale discount of 0.50; with a single line all of it falls on Milk: 1.75 −
            // 0.50 = 1.25.
            sale.recalculate(DiscountType.DiscountValue)
            // The rows are built only after the sale discount has been set.
            until { sale.discount != null }
            // setScale drops any extra decimals the ratio split leaves before the comparison.
            assertEquals(BigDecimal("1.25"), sale.toPriceLookupSales("1", 1).single().price.setScale(2, RoundingMode.HALF_UP))
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `the customer display's line discount follows the quantity`() = runBlocking {
        TestProgram(home).use { program ->
            program.sale()
            // One Milk line of 1 × 2.50 at 10% off, which the display shows as 0.25.
            val line = RetailDisplay(program.plu("Milk"), BigDecimal.ONE, BigDecimal("2.50"), discounts = listOf(Discounts(BigDecimal("10"), DiscountType.DiscountPercent)))
            program.licence.displays += line
            runComposeUiTest {
                setContent { ExternalScreenView(program.licence, CartTotals(program.licence)) }
                onNodeWithText("0.25", substring = true).assertExists()
                // With quantity 2 the line discount must redraw as 10% of 5.00 = 0.50.
                program.licence.displays[0] = line.copy(quantity = BigDecimal("2"))
                waitForIdle()
                onNodeWithText("0.50", substring = true).assertExists()
            }
        }
    }

    @Test
    fun `the customer display mirrors the cart, the sale discount and the total`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            val display = CartTotals(program.licence)
            // Both collectors run as children of this runBlocking scope; they are cancelled in
            // finally, because runBlocking would otherwise wait for them and never return.
            val jobs = listOf(RetailDisplaysCollectJob(sale), DiscountsCollectJob(sale)).map { job -> launch { job(this) } }
            try {
                sale.addProduct(program.plu("Milk"))
                until { sale.cartItems.size == 1 }
                sale.amountInput = TextFieldValue("10")
                sale.recalculate(DiscountType.DiscountPercent)
                // sendApplyNotifications runs on every poll so the collectors' snapshot writes
                // reach CartTotals; 10% off 2.50 gives 2.25.
                until { Snapshot.sendApplyNotifications(); display.total.compareTo(BigDecimal("2.25")) == 0 }
                // The display list must hold the same lines as the cart, compared by equals.
                assertEquals(sale.cartItems.toList(), program.licence.displays.toList())
                // The sale discount is shown as a negative amount: −0.25.
                assertEquals(BigDecimal("-0.25"), display.discountAmount)
            } finally {
                jobs.forEach { it.cancel() }
            }
        }
    }

    @Test
    fun `a cash part payment, the balance by card and the drawer go to the register and the rows are written`() = runBlocking {
        // gateOpen = true lets the payments through to the register; the closed-gate test below
        // leaves it off.
        TestProgram(home, gateOpen = true).use { program ->
            val sale = program.sale()
            val backStack = DestinationBackStack(NavigationProvider())
            sale.addProduct(program.plu("Milk"))
            until { sale.cartItems.size == 1 }
            // Paying 1.00 in cash on the 2.50 sale leaves 1.50, so the view model pushes
            // RemainingBalanceDialog.
            sale.amountInput = TextFieldValue("1.00")
            sale.onPaymentType(Account.Cash, backStack)
            until { backStack.backStack.lastOrNull() is Destinations.RemainingBalanceDialog }
            // The 1.50 balance is paid through the drawer with this command; the payment rows
            // below record it as Card 1.50.
            program.drawer.runPayment(backStack, "G/1.50//1/0/", { it.checkoutHostStep1() }, { it.showLoginFirstNotice() })
            // The sale must be closed before the drawer is sent.
            until { program.licence.isSaleClosed() }
            sale.onPaymentType(Account.Drawer, backStack)
            // The drawer message is the last one the register receives.
            until { "7/" in ecr.received }
            // The full ordered list ecr recorded for the sale line, both payments and the drawer.
            assertEquals(listOf("3/1/1/2.50/Milk/", "9/", "9/", "5/1/1.00////", "9/", "9/", "G/1.50//1/0/", "G/e/", "9/", "7/"), ecr.received)
            // 1.00 + 1.50 covers the 2.50 sale.
            assertEquals(listOf(PaymentMethod.Cash to "1.00", PaymentMethod.Card to "1.50"),
                program.dao.exportPaymentSales().map { it.type to it.amount.toPlainString() })
            // One item row, credited to the logged-in Anna at 2.50.
            assertEquals(listOf("Anna" to "2.50"), program.dao.exportPriceLookupSales().map { it.userName to it.price.toPlainString() })
        }
    }

    @Test
    fun `with the gate closed a payment is refused with its notice`() = runBlocking {
        TestProgram(home).use { program ->
            val sale = program.sale()
            sale.addProduct(program.plu("Milk"))
            until { sale.cartItems.size == 1 }
            sale.onPaymentType(Account.Cash, DestinationBackStack(NavigationProvider()))
            // The refusal shows checkout_host_step1, sends nothing to the register and writes no
            // item rows.
            assertEquals(getString(Res.string.checkout_host_step1), program.snackbar())
            assertEquals(emptyList(), ecr.received)
            assertEquals(emptyList(), program.dao.exportPriceLookupSales())
        }
    }
}
