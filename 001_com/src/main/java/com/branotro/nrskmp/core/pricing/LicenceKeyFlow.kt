/*
 * Turns each LicenceData from the source into one string, decodedData followed by signature, and
 * collects the source again for every downstream collector.
 */
package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.core.models.dataClasses.LicenceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observable licence key flow — merges decodedData + signature into a
 * single string.
 */
class LicenceKeyFlow(
    private val source: Flow<LicenceData?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<String>,
    ) : FlowCollector<LicenceData?> {

        override suspend fun emit(value: LicenceData?) {
            val formatted = buildString {
                // A null value or a null field adds nothing, so a null emission produces an empty
                // string.
                append(value?.decodedData.orEmpty())
                append(value?.signature.orEmpty())
            }
            downstream.emit(formatted)
        }
    }
}
