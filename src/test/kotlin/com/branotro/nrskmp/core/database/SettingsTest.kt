/*
 * Checks that each setting on LicenceManager is written to the program's DataStore under its own
 * key and read back through its flow. It also checks that the logged-in user is stored as an id
 * and resolved against the cash drawer's user list.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.edit
import com.branotro.nrskmp.TestProgram
import com.branotro.nrskmp.core.models.dataClasses.Users
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import kotlin.test.assertEquals
import kotlin.test.assertNull

class SettingsTest {
    @TempDir
    lateinit var home: File

    @Test
    fun `each setting is written and read back under its key`() = runBlocking {
        TestProgram(home).use { program ->
            val settings = program.licence
            settings.saveEcrIp("127.0.0.1")
            settings.saveScaleIp("localhost")
            settings.saveClearDisplayAfterSale(true)
            settings.saveReportItemAfterZ(false)
            assertEquals("127.0.0.1", settings.ecrIpFlow().first())
            assertEquals("localhost", settings.scaleIpFlow().first())
            assertEquals(true, settings.clearDisplayAfterSaleFlow().first())
            assertEquals(false, settings.reportItemAfterZFlow().first())
            // Keys are mapped to their names, so the next line checks the exact key names and
            // shows that no other key was written.
            val stored = settings.dataStore.data.first().asMap().mapKeys { it.key.name }
            assertEquals(mapOf("ECR_IP" to "127.0.0.1", "SCALE_IP" to "localhost", "CLEAR_DISPLAY_AFTER_SALE" to true, "REPORT_ITEM_AFTER_Z" to false), stored)
        }
    }

    @Test
    fun `the logged-in user follows USER`() = runBlocking {
        TestProgram(home).use { program ->
            program.drawer.users.addAll(listOf(Users(1, "Anna"), Users(2, "Nikos")))
            val users = program.licence
            users.dataStore.edit(SetUserIdAction(Users(2, "Nikos")))
            assertEquals("Nikos", users.usersFlow.first { it != null }?.name)
            // USER holds the id 2, not the name.
            assertEquals(2, users.dataStore.data.first().asMap().entries.single { it.key.name == "USER" }.value)
            users.dataStore.edit(SetUserIdAction(null))
            // Waits for the first value that no longer has id 2; after the clear that value is
            // null.
            assertNull(users.usersFlow.first { it?.id != 2 })
        }
    }
}
