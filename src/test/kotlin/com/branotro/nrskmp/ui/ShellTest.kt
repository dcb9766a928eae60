package com.branotro.nrskmp.ui

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import app.resources.Res
import app.resources.settings
import app.resources.users
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.calc.NavigationProvider
import com.branotro.nrskmp.calc.watchFile
import com.branotro.nrskmp.core.database.RetailDatabase
import com.branotro.nrskmp.core.models.sealedClasses.UiText
import com.branotro.nrskmp.core.di.CoreModule
import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.core.pricing.ShellViewModel
import com.branotro.nrskmp.core.pricing.CartTotals
import com.branotro.nrskmp.core.pricing.PosViewModel
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.core.pricing.PaymentStatisticsViewModel
import com.branotro.nrskmp.core.pricing.PriceLookupStatisticsViewModel
import com.branotro.nrskmp.core.pricing.StatisticsViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.NavigationStack
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.koin.core.context.stopKoin
import stubs.EcrStandIn
import stubs.LicenceStandIn
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalMaterial3AdaptiveApi::class)
class ShellTest {
    @TempDir
    lateinit var home: File

    @BeforeEach
    fun main() = Dispatchers.setMain(Dispatchers.Default)

    @AfterEach
    fun reset() = Dispatchers.resetMain()

    @Test
    fun `with no licence the session is blank and a typed key is refused`() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        val server = LicenceStandIn(port).start()
        System.setProperty("nrsLicenceServer", "http://127.0.0.1:$port")
        try {
            TestProgram(home).use { program ->
                val account = ShellViewModel(program.licence, program.drawer)
                // filterNotNull waits past any null start value; an empty session string is the
                // no-licence state, and it must still be empty after the refused key.
                assertEquals("", account.session.filterNotNull().first())
                assertTrue(account.lookupName("AAAA-BBBB-CCCC")!!.startsWith("Licence refused (403)"))
                assertEquals("", account.session.filterNotNull().first())
            }
        } finally {
            server.stop()
            System.clearProperty("nrsLicenceServer")
        }
    }

    @Test
    fun `the start's Koin graph builds the screens' view models`() {
        // Runs the Koin graph against this test's temporary home, as the later comment on the
        // settings store relies on.
        System.setProperty("user.home", home.path)
        val koin = CoreModule().buildCoreModule()
        try {
            listOf(SaleViewModel::class, CartTotals::class, AccountViewModel::class, StatisticsViewModel::class,
                PaymentStatisticsViewModel::class, PriceLookupStatisticsViewModel::class, PosViewModel::class)
                .forEach { assertEquals(it, koin.get<Any>(it)::class) }
            // The settings store finds its file on first use: read it here, while user.home is this test's,
            // so the view models left running never open a later test's file as a second store.
            runBlocking { koin.get<DataStore<Preferences>>().data.first() }
        } finally {
            // The database is closed and stopKoin clears the global Koin context, so a later test
            // can build the graph again.
            koin.get<RetailDatabase>().close()
            stopKoin()
        }
    }

    @Test
    fun `moving between sections drops the modals and back pops`() {
        val stack = DestinationBackStack(NavigationProvider())
        assertEquals(Destinations.Retail, stack.currentDestination)
        stack.navigateTo(Destinations.Settings)
        stack.navigateTo(Destinations.Users)
        // A modal dialog pushed on Users leaves Users as the current destination.
        stack.navigateTo(Destinations.LicenceKeyDialog(false))
        assertEquals(Destinations.Users, stack.currentDestination)
        stack.navigateBack()
        stack.navigateTo(Destinations.Dpt)
        // After back and a move to Dpt, neither Users nor the dialog remains on the stack.
        assertEquals(listOf(Destinations.Retail, Destinations.Settings, Destinations.Dpt), stack.destinations.toList())
        stack.navigateBack()
        assertEquals(Destinations.Settings, stack.currentDestination)
        // NavigationStack is a second stack type with its own API; popBack from Users returns to
        // Settings.
        val history = NavigationStack(NavigationProvider())
        history.navigateTo(Destinations.Settings, false)
        history.navigateTo(Destinations.Users, false)
        history.popBack()
        assertEquals(Destinations.Settings, history.getCurrentDestination())
    }

    @Test
    fun `the lock file is seen when it appears`() = runBlocking {
        val dir = home.toPath().resolve(".nrsKmp")
        val lock = dir.resolve("bringToFront.lock").toFile()
        // filterNotNull skips null emissions, so seen yields only when the watcher reports the
        // lock file.
        val seen = dir.watchFile("bringToFront.lock").filterNotNull()
        // The file is created 300 ms later on another thread, so the watcher has to catch a file
        // that appears after it starts.
        Thread { Thread.sleep(300); lock.createNewFile() }.start()
        assertEquals(lock, withTimeout(5000) { seen.first() })
    }

    @Test
    fun `a cashier read from the register logs in, is switched and logs out`() = runBlocking {
        val ecr = EcrStandIn().start()
        try {
            TestProgram(home, gateOpen = true).use { program ->
                program.licence.saveEcrIp("127.0.0.1")
                program.drawer.start()
                val account = ShellViewModel(program.licence, program.drawer)
                withTimeout(20_000) { while (account.users.size < 3) delay(20) }
                // As the top bar does, the selection is watched before a cashier is picked: DataStore can
                // miss a write for a collector that starts while the write runs.
                val watcher = launch { account.selectedUser.collect {} }
                // Gives the collector time to start before the first write, per the note above.
                delay(500)
                try {
                    for (user in account.users.take(2)) {
                        account.saveUser(user)
                        // Each wait matches by id, so a stale emission of the previous cashier is
                        // skipped.
                        assertEquals(user, withTimeout(5000) { account.selectedUser.first { it?.id == user.id } })
                    }
                    account.clearSelectedUser()
                    assertNull(withTimeout(5000) { account.selectedUser.first { it == null } })
                    // saveUser does not wait for its write; DataStore writes in order, so once this edit
                    // returns the cashier writes are on disk, before the scratch home is removed.
                    program.licence.saveEcrIp("127.0.0.1")
                } finally {
                    // The watcher collects a flow that does not complete; runBlocking waits for
                    // its children, so without this cancel the test would never finish.
                    watcher.cancel()
                }
            }
        } finally {
            ecr.stop()
        }
    }

    @Test
    fun `the top bar takes the title and back arrow of the entry the layout shows`() {
        val stack = DestinationBackStack(NavigationProvider())
        stack.navigateTo(Destinations.Settings)
        stack.addDestination(Destinations.Users)
        // Reads the title resource and fails with a cast error if the current screen is not a
        // resource string.
        val title = { (stack.currentScreen as UiText.ResourceString).resource }
        stack.applySceneStrategy(ListDetailSceneStrategy(PaneScaffoldDirective.Default))
        assertEquals(Res.string.users to true, title() to stack.showBars)
        stack.applySceneStrategy(ListDetailSceneStrategy(PaneScaffoldDirective.Default.copy(maxHorizontalPartitions = 2)))
        // When two horizontal partitions are allowed, the title comes from Settings instead of
        // Users and showBars is false.
        assertEquals(Res.string.settings to false, title() to stack.showBars)
    }
}
