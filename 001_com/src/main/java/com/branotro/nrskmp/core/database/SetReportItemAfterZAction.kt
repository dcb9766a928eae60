/*
 * A function object that, when invoked on mutable preferences, sets the REPORT_ITEM_AFTER_Z
 * Boolean to the value given at construction.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SetReportItemAfterZAction(
    private val reportAfterZ: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("REPORT_ITEM_AFTER_Z")] = reportAfterZ
    }
}
