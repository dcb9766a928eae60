package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.branotro.nrskmp.core.models.dataClasses.Users
import kotlinx.coroutines.flow.FlowCollector

class UserLookupCollector(
    private val downstream: FlowCollector<Users?>,
    private val users: List<Users>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val userId = value[intPreferencesKey("USER")]
        // Last user in the list whose id matches the stored one, or null
        val userItem = userId?.let { users.lastOrNull { user -> user.id == it } }
        downstream.emit(userItem)
    }
}
