/*
 * When invoked on mutable preferences, stores the given ECR IP string under the ECR_IP key and
 * replaces any earlier value.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SetEcrIpAction(
    private val ip: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(receiver: MutablePreferences) {
        receiver[stringPreferencesKey("ECR_IP")] = ip
    }
}
