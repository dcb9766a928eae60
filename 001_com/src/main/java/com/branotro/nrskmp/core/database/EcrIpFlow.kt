/*
 * Exposes the ECR_IP setting as a cold flow, wrapping each caller's collector in a new
 * EcrIpCollector over the source.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EcrIpFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(EcrIpCollector(collector))
    }
}
