/*
 * Presents a preferences flow as a flow of scale IP strings, and every collect call starts its own
 * upstream collection through ScaleIpCollector.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScaleIpFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ScaleIpCollector(collector))
    }
}
