/*
 * A suspend function object, shaped like a DataStore edit transform, that writes the
 * clear-display-after-sale flag into mutable preferences, overwriting any earlier value.
 */
package com.branotro.nrskmp.core.database

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SetClearDisplayAfterSaleAction(
    private val clearAfterSale: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(receiver: MutablePreferences) {
        receiver[booleanPreferencesKey("CLEAR_DISPLAY_AFTER_SALE")] = clearAfterSale
    }
}
