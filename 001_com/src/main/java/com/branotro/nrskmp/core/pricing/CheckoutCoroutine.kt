/*
 * Runs one payment exchange with the cash register and records the result. The public extension
 * builds a checkout object whose run step checks the licence and user state, then holds the
 * manager's mutex for the whole device exchange. During the exchange, a "9/" query reads the
 * balance before and after the payment code is sent, and codes starting with G get an extra "G/e/"
 * query. Dialogs are queued for any remaining balance or error, and a sale is saved only when no
 * error came back. Any exception from the exchange becomes a snackbar once the lock is released.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import app.resources.Res
import app.resources.generic_error
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.encoding.encodeFrame
import com.branotro.nrskmp.encoding.parseErrorCode
import com.branotro.nrskmp.encoding.readyFlow
import com.branotro.nrskmp.encoding.sendWithRetry
import com.branotro.nrskmp.encoding.normalizeLeadingZeros
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.core.models.enumClasses.describe
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.getString

/** The payment exchange of [code] with the cash register, with the caller's snackbar steps for the licence notice and the missing cashier. */
suspend fun CashDrawerManager.runPayment(
    navigator: DestinationBackStack,
    code: String,
    onFirstStep: suspend (SnackbarHostState) -> Unit,
    onNoUser: suspend (SnackbarHostState) -> Unit,
) = CheckoutCoroutine(this, navigator, code, onFirstStep, onNoUser).run()

private class CheckoutCoroutine(
    private val model: CashDrawerManager,
    private val navigator: DestinationBackStack,
    private val code: String,
    private val onFirstStep: suspend (SnackbarHostState) -> Unit,
    private val onNoUser: suspend (SnackbarHostState) -> Unit,
) {
    suspend fun run() {
        val licence = model.licenceManager()
        // Checkout only proceeds when no licence is stored; otherwise the caller's onFirstStep
        // snackbar runs instead.
        if (!licence.hasStoredLicence()) {
            val usersRecord: Users? = licence.usersFlow.first()
            if (usersRecord == null) {
                licence.showSnackbar(onNoUser)
                return
            }
            val mutex = model.mutex()
            // The lock is taken before the try, so the finally block unlocks only a mutex this
            // call holds.
            mutex.lock()
            // Failures of the device exchange are reported only after the lock is released.
            val result = try {
                model.loadingState().value = true
                // runCatching captures the failure, so the loading flag is always reset before the
                // lock is released.
                val outcome = runCatching { performCheckout() }
                model.loadingState().value = false
                outcome
            } finally {
                mutex.unlock()
            }
            // A successful exchange returns without showing any message.
            val e = result.exceptionOrNull() ?: return
            val msg = e.localizedMessage
                ?: getString(Res.string.generic_error)
            model.licenceManager().showSnackbar { it.checkoutMessage(msg) }
        } else {
            licence.showSnackbar(onFirstStep)
        }
    }

    private suspend fun performCheckout() {
        // The current destination is popped before any frame is sent.
        navigator.pop()
        // Each frame waits until the ready flow emits true.
        readyFlow(model, 0L).first { it }
        val openingFields = sendWithRetry(
            model,
            encodeFrame("9/"),
            parser = OpeningFieldsMapper
        )
        // setScale(2) without a rounding mode throws ArithmeticException if field 6 has more than
        // two decimals, and run turns that into a snackbar.
        val openingBalance = BigDecimal(openingFields[6].normalizeLeadingZeros()).setScale(2)
        readyFlow(model, 0L).first { it }
        val response = sendWithRetry(
            model,
            encodeFrame(code),
            parser = ByteIdentityMapper
        )
        // A null result means the payment response carried no error code.
        val errorCode = parseErrorCode(response)
        var groupMessage = ""
        if (code.startsWith("G")) {
            readyFlow(model, 0L).first { it }
            groupMessage = sendWithRetry(
                model,
                encodeFrame("G/e/"),
                parser = GroupResponseMapper
            )
        }
        readyFlow(model, 0L).first { it }
        val closingFields = sendWithRetry(
            model,
            encodeFrame("9/"),
            parser = ClosingFieldsMapper
        )
        val remaining = BigDecimal(closingFields[6].normalizeLeadingZeros()).setScale(2)
        if (remaining > BigDecimal.ZERO) {
            navigator.addDestinations(Destinations.RemainingBalanceDialog(remaining))
        }
        if (errorCode != null) {
            navigator.addDestinations(Destinations.ErrorDialog(getString(errorCode.describe())))
        }
        if (groupMessage.isNotBlank()) {
            navigator.addDestinations(Destinations.ErrorDialog(groupMessage))
        }
        // Any error or group message stops here, so no sale is saved and the sale flags stay
        // unchanged.
        if (errorCode != null || groupMessage.isNotBlank()) {
            return
        }
        if (openingBalance > BigDecimal.ZERO) {
            val user: Users? = model.licenceManager().usersFlow.first()
            val userName = user?.name ?: ""
            // "5/1" maps to Cash and "5/3" to OnCredit; every other code, including group codes,
            // counts as Card.
            val paymentMethod = when {
                code.startsWith("5/1") -> PaymentMethod.Cash
                code.startsWith("5/3") -> PaymentMethod.OnCredit
                else -> PaymentMethod.Card
            }
            // For example, an opening balance of 50.00 and a remaining balance of 20.00 record a
            // sale of 30.00.
            val amount = openingBalance.subtract(remaining)
            val timeState = model.licenceManager().session
            // The synchronized epoch is used when present, and the local epoch otherwise.
            val instant = timeState.synchronizedEpoch ?: timeState.localEpoch
            val sale = PaymentSale(0L, userName, paymentMethod, amount, instant)
            model.licenceManager().savePayment(sale)
        }

        // A zero or negative remaining balance marks the sale closed and ready; a positive one
        // leaves it open behind the queued dialog.
        if (remaining <= BigDecimal.ZERO) {
            model.licenceManager().setSaleClosed(true)
            model.licenceManager().setSaleReady(true)
        }
    }
}
