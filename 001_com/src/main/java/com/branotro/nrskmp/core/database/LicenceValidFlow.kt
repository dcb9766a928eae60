/*
 * Exposes a preferences flow as a Boolean licence flow, and each collect call subscribes upstream
 * anew through LicenceValidCollector.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenceValidFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LicenceValidCollector(collector))
    }
}
