/*
 * Shows the error's localized message in a snackbar, or the generic error string when the
 * throwable has no message.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.generic_error
import org.jetbrains.compose.resources.getString

internal class ShowErrorMessage(
    private val error: Throwable,
) {
    suspend operator fun invoke(snackbarHost: SnackbarHostState) {
        snackbarHost.showSnackbar(error.localizedMessage ?: getString(Res.string.generic_error))
    }
}
