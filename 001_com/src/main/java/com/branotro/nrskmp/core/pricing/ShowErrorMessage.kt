package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.generated.resources.strings.Res
import app.generated.resources.strings.generic_error
import org.jetbrains.compose.resources.getString

/**
 * Shows the error's localized message, or the generic error text when it has none.
 */
internal class ShowErrorMessage(
    private val error: Throwable,
) {
    suspend operator fun invoke(snackbarHost: SnackbarHostState) {
        snackbarHost.showSnackbar(error.localizedMessage ?: getString(Res.string.generic_error))
    }
}
