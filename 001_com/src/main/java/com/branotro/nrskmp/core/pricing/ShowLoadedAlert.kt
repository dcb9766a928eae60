/*
 * Loads one string resource and shows it in the given snackbar host; both steps suspend.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.price_loaded_from_local_db
import org.jetbrains.compose.resources.getString

/**
 * Shows the [Res.string.price_loaded_from_local_db] text in a snackbar.
 */
suspend fun showLoadedAlert(hostState: SnackbarHostState) {
    val message = getString(Res.string.price_loaded_from_local_db)
    // Suspends until the snackbar is dismissed or times out.
    hostState.showSnackbar(message)
}
