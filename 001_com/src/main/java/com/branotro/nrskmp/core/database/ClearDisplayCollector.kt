/*
 * Turns each preferences snapshot into the CLEAR_DISPLAY_AFTER_SALE flag and emits it downstream,
 * one boolean per snapshot.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ClearDisplayCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = booleanPreferencesKey("CLEAR_DISPLAY_AFTER_SALE")
        // An absent key emits false rather than skipping the snapshot.
        downstream.emit(value[key] ?: false)
    }
}
