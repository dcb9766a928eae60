package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.checkout_host_step2
import org.jetbrains.compose.resources.getString

/**
 * Shows the second step's string resource as a snackbar.
 */
internal suspend fun SnackbarHostState.showLoginFirstNotice() {
    // Suspends until the snackbar is dismissed or times out.
    showSnackbar(getString(Res.string.checkout_host_step2))
}
