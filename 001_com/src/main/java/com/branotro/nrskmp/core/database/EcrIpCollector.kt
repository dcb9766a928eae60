/*
 * Turns each preferences snapshot into the ECR_IP string and emits it downstream.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class EcrIpCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = stringPreferencesKey("ECR_IP")
        // An absent key emits an empty string instead of skipping the snapshot.
        downstream.emit(value[key] ?: "")
    }
}
