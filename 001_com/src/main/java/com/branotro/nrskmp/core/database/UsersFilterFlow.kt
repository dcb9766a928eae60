/*
 * Each call forwards to the collector everything a new UserFlow emits, built from the
 * LicenceManager's dataStore data and the supplied users.
 */
package com.branotro.nrskmp.core.database

import com.branotro.nrskmp.core.models.dataClasses.Users
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UsersFilterFlow(
    private val repository: LicenceManager,
) : suspend (FlowCollector<Users?>, List<Users>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Users?>, users: List<Users>) {
        collector.emitAll(UserFlow(upstream = repository.dataStore.data, users = users))
    }

}
