package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState

/**
 * Side-effect logic for showing a snackbar message.
 *
 * @param hostState The SnackbarHostState instance.
 * @param message The content to be displayed.
 */
suspend fun showMessageEffect(hostState: SnackbarHostState, message: String) {
    // Shown as given; an empty message still produces a snackbar.
    hostState.showSnackbar(message)
}
