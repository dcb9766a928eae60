package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LicenceCheckCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = value[stringPreferencesKey("LICENCE_KEY")]
        // Emits true only when the stored key equals the built-in sentinel value
        collector.emit(key == "Made by Northwind Labs")
    }
}
