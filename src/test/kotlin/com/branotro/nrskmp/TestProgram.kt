package com.branotro.nrskmp

import com.branotro.nrskmp.calc.ConfigProvider
import com.branotro.nrskmp.calc.RetailDatabaseFactory
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.time.TimeStateProvider
import com.branotro.nrskmp.drawer.CashDrawerManager
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The repository and the cash-register manager built as AppModules builds them, over a scratch
 * home directory. With [gateOpen] the test replaces the licence gate by an open one: only tests do this.
 */
class TestProgram(home: File, gateOpen: Boolean = false) : AutoCloseable {
    init {
        System.setProperty("user.home", home.path)
    }
    val db = RetailDatabaseFactory().createDatabase()
    val dao = db.getRetailDao()
    val drawer = CashDrawerManager()
    val licence: LicenceManager =
        if (!gateOpen) LicenceManager(dao, ConfigProvider().provideDataStore(), drawer, TimeStateProvider())
        else object : LicenceManager(dao, ConfigProvider().provideDataStore(), drawer, TimeStateProvider()) {
            override suspend fun hasStoredLicence() = false
        }

    init {
        startKoin { modules(module { single { licence } }) }
    }

    /** The message of the next snackbar the program shows. */
    suspend fun snackbar(): String = withTimeout(20_000) {
        while (licence.snackbarHostState.currentSnackbarData == null) delay(20)
        licence.snackbarHostState.currentSnackbarData!!.visuals.message.also { licence.snackbarHostState.currentSnackbarData?.dismiss() }
    }

    override fun close() {
        drawer.stop()
        stopKoin()
        db.close()
    }
}
