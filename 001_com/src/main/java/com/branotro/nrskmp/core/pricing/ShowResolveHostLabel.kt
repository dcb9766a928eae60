package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.resolveHostLabel
import org.jetbrains.compose.resources.getString

class ShowResolveHostLabel {
    /**
     * Like ShowResolveLabel but with the host label; suspends until the snackbar is dismissed.
     */
    suspend operator fun invoke(hostState: SnackbarHostState) {
        val label = getString(Res.string.resolveHostLabel)
        hostState.showSnackbar(label)
    }
}
