package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.resolveHostLabel
import org.jetbrains.compose.resources.getString

class StatusLambda2 {
    /**
     * Like StatusLambda1 but with the host label; suspends until the snackbar is dismissed.
     */
    suspend operator fun invoke(hostState: SnackbarHostState) {
        val label = getString(Res.string.resolveHostLabel)
        hostState.showSnackbar(label)
    }
}
