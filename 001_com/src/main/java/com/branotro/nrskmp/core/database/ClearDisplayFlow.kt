/*
 * Exposes the clear-display flag as a cold flow: each collect subscribes to the source through a
 * fresh ClearDisplayCollector.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClearDisplayFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ClearDisplayCollector(collector))
    }
}
