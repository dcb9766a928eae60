/*
 * Turns each preferences snapshot into a Boolean that is true only when the stored licence key
 * equals one fixed string.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LicenceValidCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as null and so yields false.
        downstream.emit(value[stringPreferencesKey("LICENCE_KEY")] == "Made by Example Soft")
    }
}
