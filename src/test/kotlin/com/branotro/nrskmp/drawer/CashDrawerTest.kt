/*
 * Runs the cash drawer against the ecr peer, then checks the ordered messages it recorded, the
 * payment rows written and the closed-sale flag. loggedIn() runs before a payment so that the
 * stored row carries a cashier name. payCash() passes a notice callback, and the closed-gate test
 * expects that notice to appear. One test loads cashiers and EFT terminals from the register
 * without logging in.
 */
package com.branotro.nrskmp.drawer

import androidx.compose.runtime.snapshots.Snapshot
import androidx.datastore.preferences.core.edit
import app.resources.Res
import app.resources.checkout_host_step1
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.core.database.SetUserIdAction
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.Report
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.pricing.runPayment
import com.branotro.nrskmp.encoding.saleLineCommand
import com.branotro.nrskmp.navigation.DestinationBackStack
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.EcrStandIn
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class CashDrawerTest {
    @TempDir
    lateinit var home: File
    /**
     * Started per instance and stopped after each test; received keeps the messages in arrival
     * order.
     */
    private val ecr = EcrStandIn().start()

    @AfterEach
    fun stop() = ecr.stop()

    /**
     * Stores Anna through the dataStore and suspends until usersFlow emits her, so the payment row
     * gets a user.
     */
    private suspend fun TestProgram.loggedIn() = apply {
        licence.saveEcrIp("127.0.0.1")
        drawer.users += Users(1, "Anna")
        Snapshot.sendApplyNotifications()
        licence.dataStore.edit(SetUserIdAction(Users(1, "Anna")))
        licence.usersFlow.first { it != null }
    }

    private suspend fun TestProgram.payCash() {
        // getString suspends, so the notice is fetched inside a suspend lambda, only when the
        // callback runs.
        val notice = suspend { getString(Res.string.checkout_host_step1) }
        drawer.runPayment(DestinationBackStack(NavigationProvider()), "5/1/4.00////", { it.showSnackbar(notice()) }, { })
    }

    @Test
    fun `a cash payment and a report go to the register behind an open gate`() = runBlocking {
        TestProgram(home, gateOpen = true).use { program ->
            program.loggedIn()
            // The sale line goes out inside exchange, ahead of the payment.
            program.drawer.exchange { program.drawer.send(saleLineCommand(1, BigDecimal.ONE, BigDecimal("4.00"), "Milk")) }
            program.payCash()
            program.drawer.issueReport(Report.ReportX)
            // Sale line, cash payment and X report, in that order.
            assertEquals(listOf("3/1/1/4.00/Milk/", "9/", "5/1/4.00////", "9/", "x/2/"), ecr.received)
            val sale = program.dao.exportPaymentSales().single()
            // The row carries Anna from loggedIn() and the 4.00 paid in cash.
            assertEquals(listOf("Anna", PaymentMethod.Cash, BigDecimal("4.00")), listOf(sale.user, sale.type, sale.amount))
            assertTrue(program.licence.isSaleClosed())
        }
    }

    @Test
    fun `the cashiers and EFT terminals load from the register`() = runBlocking {
        TestProgram(home, gateOpen = true).use { program ->
            program.licence.saveEcrIp("127.0.0.1")
            // The drawer's own lists are passed in and then read back below.
            program.drawer.loadUsers(program.drawer.users)
            program.drawer.loadEfts(program.drawer.efts)
            // Only cashier 1 may run the Z report.
            assertEquals(listOf(1 to true, 2 to false, 3 to false), program.drawer.users.map { it.id to it.accessToZReport })
            assertEquals(listOf("0000" to true), program.drawer.users.filter { it.id == 2 }.map { it.password to it.accessToXReport })
            assertEquals(listOf("T0000001", "T0000002"), program.drawer.efts.map { it.terminalId })
            // The requests in the order they were sent.
            assertEquals(listOf("u/1/", "u/2/", "u/3/", "u/4/", "e/1/", "e/2/", "e/3/"), ecr.received)
        }
    }

    @Test
    fun `with the gate closed the payment is refused with its notice`() = runBlocking {
        TestProgram(home).use { program ->
            program.loggedIn()
            program.payCash()
            // The refusal shows the notice before anything reaches the register or the database.
            assertEquals(getString(Res.string.checkout_host_step1), program.snackbar())
            assertEquals(emptyList(), ecr.received)
            assertEquals(emptyList(), program.dao.exportPaymentSales())
        }
    }
}
