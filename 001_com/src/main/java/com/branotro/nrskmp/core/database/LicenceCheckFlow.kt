/*
 * Adapts a preferences flow into a Boolean flow by wrapping each downstream collector in
 * LicenceCheckCollector when collection starts.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenceCheckFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LicenceCheckCollector(collector))
    }
}
