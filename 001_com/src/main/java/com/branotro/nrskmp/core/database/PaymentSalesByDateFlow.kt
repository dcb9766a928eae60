/*
 * Given a collector and a start-end instant pair, forwards each list emitted by the nested
 * repository's payment-sale query for that range into the collector until the query flow
 * completes.
 */
package com.branotro.nrskmp.core.database

import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import kotlin.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PaymentSalesByDateFlow(
    private val repository: LicenceManager
) : suspend (FlowCollector<List<PaymentSale>>, Pair<Instant, Instant>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<List<PaymentSale>>,
        dateRange: Pair<Instant, Instant>
    ) {
        val (startDate, endDate) = dateRange
        collector.emitAll(repository.repository.observePaymentSalesBetween(startDate, endDate))
    }
}
