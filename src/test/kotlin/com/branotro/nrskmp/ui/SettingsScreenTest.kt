package com.branotro.nrskmp.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.resources.Res
import app.resources.checkout_host_step1
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.core.models.enumClasses.Report
import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.core.pricing.ShellViewModel
import com.branotro.nrskmp.core.pricing.UsersViewModel
import com.branotro.nrskmp.drawer.CashDrawerManager
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.getString
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.EcrStandIn
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SettingsScreenTest {
    @TempDir
    lateinit var home: File
    private val ecr = EcrStandIn().start()

    @AfterEach
    fun stop() = ecr.stop()

    /**
     * Polls check every 20 ms and fails with a timeout exception after 20 s; check must be
     * non-suspending, which is why callers wrap flow reads in runBlocking.
     */
    private suspend fun until(check: () -> Boolean) = withTimeout(20_000) { while (!check()) delay(20) }

    @Test
    fun `the addresses and switches set on the settings screen survive a restart, a malformed address is flagged`() = runBlocking {
        TestProgram(home).use { program ->
            program.licence.saveScaleIp("10.0.0.1")
            val settings = AccountViewModel(program.licence, program.drawer)
            // The view model loads stored values asynchronously, so the test waits for the saved
            // scale address before overwriting the fields; otherwise a late load could replace the
            // typed text.
            until { settings.scaleIp.text == "10.0.0.1" }
            // 256 is out of octet range, and "127.0.0" has three parts. Note the two flags have
            // opposite senses: ecrIpInvalid is true for a bad value, while scaleIpValid is false.
            settings.ecrIp = TextFieldValue("127.0.0.256")
            settings.scaleIp = TextFieldValue("127.0.0")
            assertTrue(settings.ecrIpInvalid)
            assertFalse(settings.scaleIpValid)
            settings.ecrIp = TextFieldValue("127.0.0.1")
            settings.scaleIp = TextFieldValue("127.0.0.2")
            settings.saveEcrIp()
            settings.saveScaleIp()
            settings.saveClearDisplayAfterSale(true)
            settings.saveReportItemAfterZ(true)
            val licence = program.licence
            // Waits until all four saved values can be read back from the licence store, so the
            // first program is not closed while writes are pending.
            until { runBlocking { licence.ecrIpFlow().first() == "127.0.0.1" && licence.scaleIpFlow().first() == "127.0.0.2" && licence.clearDisplayAfterSaleFlow().first() && licence.reportItemAfterZFlow().first() } }
        }
        // The settings file alone is carried to a second data directory: one DataStore per file and process.
        val restarted = File(home, "restart")
        // single fails if there is no settings.preferences_pb or more than one. Keeping the path
        // relative to home puts the copy where the second program looks for it.
        home.walk().single { it.name == "settings.preferences_pb" }.let { it.copyTo(File(restarted, it.relativeTo(home).path)) }
        TestProgram(restarted).use { program ->
            val settings = AccountViewModel(program.licence, program.drawer)
            until { settings.scaleIp.text == "127.0.0.2" }
            assertEquals(listOf("127.0.0.1", "127.0.0.2"), listOf(settings.ecrIp.text, settings.scaleIp.text))
            // first { it } suspends until each switch flow emits true, so a false initial value
            // does not fail the check.
            assertEquals(true to true, settings.clearDisplayAfterSale.first { it } to settings.reportItemAfterZ.first { it })
        }
    }

    @Test
    fun `the range commands, the reload and a Z report with its item report and the actions reach the register`() = runBlocking {
        // gateOpen = true lets range commands through; the third test uses the default, and its
        // command is refused.
        TestProgram(home, gateOpen = true).use { program ->
            program.licence.saveEcrIp("127.0.0.1")
            program.licence.saveReportItemAfterZ(true)
            val settings = AccountViewModel(program.licence, program.drawer)
            settings.departmentReportFrom = TextFieldValue("1")
            settings.departmentReportTo = TextFieldValue("20")
            DepartmentReportFunctionRef(settings)()
            // The From field is cleared once the command has been handled, so its emptying marks
            // completion.
            until { settings.departmentReportFrom.text.isEmpty() }
            settings.itemReportFrom = TextFieldValue("3")
            settings.itemReportTo = TextFieldValue("4")
            settings.itemReport()
            until { settings.itemReportFrom.text.isEmpty() }
            val users = UsersViewModel(program.drawer)
            users.launchWithRepository(LoadUsersLambda(users.users))
            until { users.users.size == 3 }
            val menu = ShellViewModel(program.licence, program.drawer).apply { reportsMenuExpanded = true }
            printReport(Report.ReportZ, menu, true)
            assertFalse(menu.reportsMenuExpanded)
            // By this point, eight frames have arrived; the expected list at the end shows the
            // first eight in order.
            until { ecr.received.size == 8 }
            // The actions menu: cancel receipt 1, prepay 5.00 on the first EFT terminal, unblock.
            for ((count, action) in listOf<suspend CashDrawerManager.() -> Unit>({ sendReceiptCommand("1", null) }, { sendReceiptCommand("5.00", 0) }, { unblock() }).withIndex()) {
                menu.launchIo(action)
                until { ecr.received.size == 9 + count }
            }
            // The ranges 1–20 and 3–4 reach the register zero-padded to two digits, as "01/20" and
            // "03/04".
            assertEquals(listOf("x/7/01/20/", "x/8/03/04/", "u/1/", "u/2/", "u/3/", "u/4/", "x/1/", "x/5/", "C/1/", "E/5.00/1/", "U/"), ecr.received)
        }
    }

    @Test
    fun `with the gate closed a range command is refused with the licence notice`() = runBlocking {
        TestProgram(home).use { program ->
            program.licence.saveEcrIp("127.0.0.1")
            val settings = AccountViewModel(program.licence, program.drawer)
            settings.departmentReportFrom = TextFieldValue("1")
            settings.departmentReportTo = TextFieldValue("2")
            settings.departmentReport()
            // A refused command shows the licence notice from the string resources as a snackbar
            // and sends nothing.
            assertEquals(getString(Res.string.checkout_host_step1), program.snackbar())
            assertEquals(emptyList(), ecr.received)
        }
    }
}
