/*
 * Shows the second_notice string resource in a snackbar, suspending until the string is loaded and
 * the snackbar is dismissed.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.second_notice
import org.jetbrains.compose.resources.getString

internal class ShowSecondNotice {

    suspend operator fun invoke(snackbarHost: SnackbarHostState) {

        snackbarHost.showSnackbar(message = getString(Res.string.second_notice))

    }

}
