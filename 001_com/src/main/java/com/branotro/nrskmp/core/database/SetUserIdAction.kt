/*
 * Writes the chosen user's id under the USER int key, which UserLookupCollector later reads to
 * resolve a user.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.branotro.nrskmp.core.models.dataClasses.Users

internal class SetUserIdAction(
    private val user: Users?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(receiver: MutablePreferences) {
        // With no user, 0 is stored and the key is not removed.
        receiver[intPreferencesKey("USER")] = user?.id ?: 0
    }
}
