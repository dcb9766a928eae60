/*
 * A suspend action on MutablePreferences that stores licence data under the licence key as a JSON
 * string encrypted by LicenceManager.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.branotro.nrskmp.core.models.dataClasses.LicenceData
import com.branotro.nrskmp.encoding.json

internal class SaveLicenceDataAction(
    private val licenceData: LicenceData?,
    private val repository: LicenceManager
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        // Null data stores an empty string; a serialization failure passes an empty string to
        // encrypt instead.
        prefs[stringPreferencesKey("LICENCE_KEY")] = licenceData?.let { data ->
            repository.encrypt(runCatching {
                json.encodeToString(LicenceData.serializer(), data)
            }.getOrDefault(""))
        } ?: ""
    }
}
