/*
 * Maps each preferences snapshot to LicenceData or null by decrypting the stored licence string
 * through LicenceManager and decoding it as JSON.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.branotro.nrskmp.core.models.dataClasses.LicenceData
import com.branotro.nrskmp.encoding.json
import kotlinx.coroutines.flow.FlowCollector

class LicenceDataCollector(
    private val collector: FlowCollector<LicenceData?>,
    private val repository: LicenceManager,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key becomes an empty string, which falls to the null branch below.
        val encryptedData = value[stringPreferencesKey("LICENCE_KEY")].orEmpty()
        // The sentinel and empty values carry no encrypted licence data
        val data = when (encryptedData) {
            "Made by Northwind Labs", "" -> null
            else -> repository.decryptKey(encryptedData)?.let {
                // Undecodable JSON yields null rather than throwing into the collecting flow.
                runCatching {
                    json.decodeFromString<LicenceData>(it)
                }.getOrNull()
            }
        }
        collector.emit(data)
    }
}
