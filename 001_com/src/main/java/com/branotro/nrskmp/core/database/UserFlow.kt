/*
 * Turns a preferences flow into a flow of the stored user by resolving the saved id against the
 * given list through UserLookupCollector.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import com.branotro.nrskmp.core.models.dataClasses.Users
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlow(
    private val upstream: Flow<Preferences>,
    private val users: List<Users>
) : Flow<Users?> {
    override suspend fun collect(collector: FlowCollector<Users?>) {
        // A missing id, or one not in the list, emits null.
        upstream.collect(UserLookupCollector(collector, users))
    }
}
