/*
 * Checks EcrIpFlow and SetEcrIpAction against a real preferences DataStore file in a temp
 * directory, with no program built around them.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import okio.Path.Companion.toOkioPath
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.test.assertEquals

class EcrAddressSettingTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun `the cash register's address is written and read back under ECR_IP`() = runTest {
        // backgroundScope is cancelled when runTest ends, which stops the store's coroutines.
        val store = PreferenceDataStoreFactory.createWithPath(scope = backgroundScope) {
            File(dir, "settings.preferences_pb").toOkioPath()
        }
        // An address that was never set reads as the empty string.
        assertEquals("", EcrIpFlow(store.data).first())
        store.edit { SetEcrIpAction("127.0.0.1")(it) }
        assertEquals("127.0.0.1", EcrIpFlow(store.data).first())
    }
}
