/*
 * Acts as a suspend function that takes a collector and a start-end instant pair and forwards
 * every list from the nested repository's price-lookup sale query over that range to the
 * collector.
 */
package com.branotro.nrskmp.core.database

import com.branotro.nrskmp.core.models.dataClasses.PriceLookupSale
import kotlin.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PriceLookupSalesByDateFlow(
    private val repository: LicenceManager
) : suspend (FlowCollector<List<PriceLookupSale>>, Pair<Instant, Instant>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<List<PriceLookupSale>>,
        dateRange: Pair<Instant, Instant>
    ) {
        val (startDate, endDate) = dateRange
        collector.emitAll(repository.repository.observePriceLookupSalesBetween(startDate, endDate))
    }
}
