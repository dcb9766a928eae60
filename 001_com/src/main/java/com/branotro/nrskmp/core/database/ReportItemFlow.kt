/*
 * Exposes the report-item flag as a cold flow: every collect subscribes to the source through a
 * new ReportItemCollector.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReportItemFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ReportItemCollector(collector))
    }
}
