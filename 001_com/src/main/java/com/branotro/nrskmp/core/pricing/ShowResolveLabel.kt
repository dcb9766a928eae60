/*
 * Loads the resolveLabel string and shows it as a snackbar.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.resolveLabel
import org.jetbrains.compose.resources.getString

class ShowResolveLabel {
    suspend operator fun invoke(hostState: SnackbarHostState) {
        val label = getString(Res.string.resolveLabel)
        // Suspends until this snackbar is dismissed or its action taken.
        hostState.showSnackbar(label)
    }
}
