/*
 * Lays out the adjustment buttons of one sale row, pairing each index with an AdjustmentAction for
 * the click and an AdjustmentIcon for the content.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.d.g.v
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.pricing.SaleViewModel

internal class AdjustmentOptionsContent(
    private val display: RetailDisplay,
    private val saleActions: SaleViewModel
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // With a discount applied only the remove button is shown
        for (i in 3 downTo 1)
            if (display.discounts.isEmpty() || i == 1)
                IconButton(
                    AdjustmentAction(i, saleActions, display),
                    v.a(Modifier, AdjustmentIconNotFocusable),
                    content = { AdjustmentIcon(i) }
                )
    }
}
