package com.branotro.nrskmp.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.branotro.nrskmp.core.models.dataClasses.ScaleWeight
import com.branotro.nrskmp.core.models.enumClasses.ScaleStatus
import com.branotro.nrskmp.core.pricing.SaleViewModel
import theme.ColorPalette
import androidx.compose.d.i.e

// Dimmed when the scale is disabled; otherwise depends on whether the reading is stable and on the scale mode.
internal class WeightIndicatorColor(
    private val screen: SaleViewModel,
    private val weight: State<ScaleWeight?>,
) : () -> Color {
    override fun invoke(): Color = if (screen.weightMode == ScaleStatus.Disabled) {
        ColorPalette.onTertiary.copy(alpha = 0.38f)
    } else {
        val reading = weight.value
        // Disabled is checked first, so this runs only for an enabled scale. A missing reading is
        // treated like an unstable one.
        if (reading == null || !reading.isStable){
            Color.e()
        }
        else if (screen.weightMode == ScaleStatus.Continuous){
            Color.Green
        }
        else{
            ColorPalette.onTertiary
        }

    }

}
