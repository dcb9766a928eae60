/*
 * Shows the first_notice string resource in a snackbar, suspending until the string is loaded and
 * the snackbar is dismissed.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.first_notice
import org.jetbrains.compose.resources.getString

internal class ShowFirstNotice {

    suspend operator fun invoke(snackbarHost: SnackbarHostState) {

        snackbarHost.showSnackbar(getString(Res.string.first_notice))

    }

}
