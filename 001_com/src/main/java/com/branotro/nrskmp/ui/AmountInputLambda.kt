/*
 * Turns typed amount text into a plain decimal string with two places and sends it, together with
 * the type code, as a receipt command to the cash drawer.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.drawer.CashDrawerManager
import java.math.BigDecimal

private class AmountInputLambda(
    private val text: String,
    private val type: Int,
) : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        // Non-numeric text is ignored; "12.5" becomes 12.50, "1.235" 1.24.
        text.toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.HALF_UP)?.let { drawer.sendReceiptCommand(it.toPlainString(), type) }
    }
}
