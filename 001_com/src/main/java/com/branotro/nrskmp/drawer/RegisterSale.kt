/*
 * Closes a sale on the cash register in a fixed order. It checks for a logged-in user, sends the
 * unsent lines and any adjustment, and reads the receipt number. Only then does it store the sold
 * PLUs under that user, tag the lines with the receipt and start payment.
 */
package com.branotro.nrskmp.drawer

import com.branotro.nrskmp.core.models.dataClasses.Discounts
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.core.pricing.checkoutHostStep1
import com.branotro.nrskmp.core.pricing.showLoginFirstNotice
import com.branotro.nrskmp.core.pricing.runPayment
import com.branotro.nrskmp.encoding.adjustmentCommand
import com.branotro.nrskmp.encoding.replyFields
import com.branotro.nrskmp.encoding.saleLineCommand
import com.branotro.nrskmp.navigation.DestinationBackStack
import java.math.RoundingMode
import kotlinx.coroutines.flow.first

/**
 * Sends the unsold cart lines of [sale] and its discount to the register, records them as sold on
 * its receipt, then runs the payment [paymentInfo] (CheckoutCoroutine).
 */
suspend fun CashDrawerManager.registerSale(sale: SaleViewModel, discount: Discounts?, paymentInfo: String, backStack: DestinationBackStack) {
    // Lines that already have an orderId were tagged by an earlier run (see the replaceAll below),
    // so they are not sent again.
    val lines = sale.cartItems.filter { it.orderId == null }
    val licence = licenceManager()
    val user = licence.usersFlow.first()
    if (user == null) {
        licence.showSnackbar { it.showLoginFirstNotice() }
        return
    }
    // A null result from exchange returns here, so nothing is stored and no line is tagged.
    val receipt = exchange {
        val gross = lines.sumOf { line ->
            val quantity = if (line.isReturn) line.quantity.negate() else line.quantity
            send(saleLineCommand(line.plu.mainCategory.id, quantity, line.price, line.plu.plu.description))
            // Each line total is rounded on its own; for example, a return of 2 at 1.255 gives
            // -2.510, which becomes -2.51.
            quantity.multiply(line.price).setScale(2, RoundingMode.HALF_UP)
        }
        // The sale's total after line and receipt discounts, less the lines' value.
        val adjustment = sale.netTotal.setScale(2, RoundingMode.HALF_UP) - gross
        // For example, a netTotal of 9.00 against a gross of 10.00 sends -1.00; a zero difference
        // sends nothing.
        if (adjustment.signum() != 0) send(adjustmentCommand(adjustment))
        replyFields(send("9/"))[0]
    } ?: return
    licence.repository.insertPriceLookupSales(sale.toPriceLookupSales(user.name, receipt.toIntOrNull()))
    // Lines are matched by equals, so any cart line equal to a sent one is tagged too.
    sale.cartItems.replaceAll { line -> if (line in lines) line.copy(orderId = receipt) else line }
    runPayment(backStack, paymentInfo, { it.checkoutHostStep1() }, { it.showLoginFirstNotice() })
}
