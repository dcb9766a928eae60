/*
 * Exposes a Preferences flow as a flow of nullable LicenceData: each collection wraps the
 * downstream collector and the LicenceManager in a LicenceDataCollector that receives every
 * upstream value.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import com.branotro.nrskmp.core.models.dataClasses.LicenceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LicenceDataFlow(
    private val upstream: Flow<Preferences>,
    private val dao: LicenceManager
) : Flow<LicenceData?> {
    override suspend fun collect(collector: FlowCollector<LicenceData?>) {
        upstream.collect(LicenceDataCollector(collector, dao))
    }
}
