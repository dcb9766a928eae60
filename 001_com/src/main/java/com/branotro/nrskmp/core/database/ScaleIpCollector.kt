/*
 * Maps each preferences snapshot to the stored scale IP text and emits it to the wrapped
 * collector.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ScaleIpCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key becomes an empty string, so downstream never receives null.
        downstream.emit(value[stringPreferencesKey("SCALE_IP")] ?: "")
    }
}
