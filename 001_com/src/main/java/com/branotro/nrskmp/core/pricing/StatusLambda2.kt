package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.SettingStrings
import app.resources.DrawableKey
import org.jetbrains.compose.resources.getString

class StatusLambda2 {
    /**
     * Like StatusLambda1 but with the host label; suspends until the snackbar is dismissed.
     */
    suspend operator fun invoke(hostState: SnackbarHostState) {
        val label = getString(SettingStrings.resolveHostLabel(DrawableKey))
        hostState.showSnackbar(label)
    }
}
