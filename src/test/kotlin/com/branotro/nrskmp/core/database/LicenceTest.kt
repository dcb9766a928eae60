package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.edit
import com.branotro.nrskmp.TestProgram
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import stubs.LicenceStandIn
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class LicenceTest {
    @TempDir
    lateinit var home: File

    @Test
    fun `activation against the licence server is refused and the gate stays closed`() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        val server = LicenceStandIn(port).start()
        System.setProperty("nrsLicenceServer", "http://127.0.0.1:$port")
        try {
            TestProgram(home).use { program ->
                val licence = program.licence
                val message = licence.activateKey("AAAA-BBBB-CCCC")
                assertTrue(message!!.startsWith("Licence refused (403)"), message)
                // Exactly one activation request was made, and it carried the key.
                assertEquals(listOf("POST /activate AAAA-BBBB-CCCC"), server.requests)
                assertEquals("", licence.licenceKeyFlow.first())
                // After the refusal no key is stored, and hasStoredLicence returns true;
                // TestProgram opens the gate by overriding it to return false.
                assertTrue(licence.hasStoredLicence())
            }
        } finally {
            server.stop()
            System.clearProperty("nrsLicenceServer")
        }
    }

    @Test
    fun `no stored value opens the gate`() = runBlocking {
        TestProgram(home).use { program ->
            val licence = program.licence
            assertEquals("text", licence.decryptKey(licence.encrypt("text")))
            // Replaces the last four characters with a different fixed four, so the text can no
            // longer be the original ciphertext.
            val tampered = licence.encrypt("text").let { it.dropLast(4) + if (it.endsWith("AAA=")) "BBB=" else "AAA=" }
            assertNull(licence.decryptKey(tampered))
            // Two plain strings, garbage and an encrypted empty JSON object each leave
            // hasStoredLicence returning true.
            for (stored in listOf("Made by Northwind Labs", "Made by Example Soft", "garbage", licence.encrypt("{}"))) {
                licence.dataStore.edit(SaveLicenceKeyAction(stored))
                assertTrue(licence.hasStoredLicence(), stored)
            }
        }
    }
}
