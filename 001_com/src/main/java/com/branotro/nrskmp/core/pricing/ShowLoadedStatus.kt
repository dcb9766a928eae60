package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.local_data_loaded_status
import org.jetbrains.compose.resources.getString

/**
 * Shows the [Res.string.local_data_loaded_status] text in a snackbar.
 * Suspends because showing the snackbar suspends.
 */
suspend fun showLoadedStatus(hostState: SnackbarHostState) {
    val msg = getString(Res.string.local_data_loaded_status)
    // The SnackbarResult is dropped, so a timeout and a user dismissal are handled alike.
    hostState.showSnackbar(msg)
}
