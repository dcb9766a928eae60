/*
 * Shows an error in a snackbar, using the throwable's localized message or, when that is null, the
 * generic error string.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.generic_error
import org.jetbrains.compose.resources.getString

internal suspend fun errorSnackbar(host: SnackbarHostState, error: Throwable) {
    host.showSnackbar(
        error.localizedMessage
            ?: getString(Res.string.generic_error),
    )
}
