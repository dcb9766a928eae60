package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.data_loaded_local
import org.jetbrains.compose.resources.getString

/**
 * Shows the [Res.string.data_loaded_local] text in a snackbar.
 *
 * @param hostState The [SnackbarHostState] instance used for showing the Snackbar message.
 */
internal suspend fun showLoadedMessage(hostState: SnackbarHostState) {
    // Loads the string resource first, then shows it.
    val message = getString(Res.string.data_loaded_local)
    // Suspends until the snackbar is dismissed, so the caller resumes only afterwards; the
    // returned result is ignored.
    hostState.showSnackbar(message)
}
