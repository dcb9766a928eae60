/*
 * A suspend preferences action that stores the given string verbatim under the same licence key
 * the licence collectors read.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SaveLicenceKeyAction(
    private val licenceKey: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("LICENCE_KEY")] = licenceKey
    }
}
