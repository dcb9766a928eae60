/*
 * A suspend preferences action that stores the given scaleIp string verbatim under the SCALE_IP
 * key, replacing any earlier value.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SaveScaleIpAction(
    private val scaleIp: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("SCALE_IP")] = scaleIp
    }
}
