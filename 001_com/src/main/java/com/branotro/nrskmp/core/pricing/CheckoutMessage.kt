package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState

/**
 * Shows the given message as a snackbar.
 */
internal suspend fun SnackbarHostState.checkoutMessage(message: String) {
    // Shows the text as given, with no resource lookup.
    showSnackbar(message)
}
