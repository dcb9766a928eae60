/*
 * Loads a string resource and shows it through the given snackbar host, inside a coroutine.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.local_price_data_loaded_snackbar
import org.jetbrains.compose.resources.getString

/**
 * Shows the [Res.string.local_price_data_loaded_snackbar] text in a snackbar.
 */
internal suspend fun showLoadedNotice(hostState: SnackbarHostState) {
    // showSnackbar takes plain text, so the resource is resolved first.
    val message = getString(Res.string.local_price_data_loaded_snackbar)
    hostState.showSnackbar(message)
}
