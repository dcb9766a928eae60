/*
 * Color provider that reads the view model on each call, so it follows the current returnSale
 * flag.
 */
package com.branotro.nrskmp.ui

import androidx.compose.ui.graphics.Color
import com.branotro.nrskmp.core.pricing.SaleViewModel
import theme.ColorPalette

// Full color in return-sale mode, dimmed otherwise.
internal class TintColorSelector(private val screen: SaleViewModel) : () -> Color {
    override fun invoke(): Color = if (screen.returnSale) {
        ColorPalette.tertiaryContainer
    } else {
        // Same color at 38% opacity.
        ColorPalette.tertiaryContainer.copy(alpha = 0.38f)
    }
}
