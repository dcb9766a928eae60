package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.generic_error
import org.jetbrains.compose.resources.getString

// Shows the error's message, or a generic one when it has none.
class ErrorSnackbarLambda(private val error: Throwable) {

    suspend fun invoke(snackbarHostState: SnackbarHostState) {
        val message = error.localizedMessage
            ?: getString(Res.string.generic_error)
        // showSnackbar suspends until the snackbar is dismissed or its action is taken.
        snackbarHostState.showSnackbar(message)
    }
}
