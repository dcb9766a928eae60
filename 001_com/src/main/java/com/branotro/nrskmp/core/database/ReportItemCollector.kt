/*
 * Turns each preferences snapshot into the REPORT_ITEM_AFTER_Z flag and emits it downstream, one
 * boolean per snapshot.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReportItemCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = booleanPreferencesKey("REPORT_ITEM_AFTER_Z")
        // An unset key is forwarded as false, so every snapshot produces a value.
        downstream.emit(value[key] ?: false)
    }
}
