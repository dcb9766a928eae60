package com.branotro.nrskmp.core.pricing

import app.resources.Res
import app.resources.generic_error
import com.branotro.nrskmp.cash.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod2
import com.branotro.nrskmp.core.models.dataClasses.PaymentSale
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.encoding.DeviceProtocol
import com.branotro.nrskmp.encoding.normalizeLeadingZeros
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.core.models.enumClasses.describe
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.getString

private class CheckoutCoroutine(
    private val model: CashDrawerManager,
    private val navigator: DestinationBackStack,
    private val code: String,
    private val outer: AccountViewModel
) {
    suspend fun run() {
        val licence = model.licenceManager()
        if (!licence.hasStoredLicence()) {
            val usersRecord: Users? = licence.getUsersFlow().first()
            if (usersRecord == null) {
                licence.showSheet(CheckoutSheet2())
                return
            }
            val mutex = model.mutex()
            mutex.lock()
            // Failures of the device exchange are reported only after the lock is released.
            val result = try {
                CashDrawerManager.busyState(model).value = true
                // runCatching keeps any failure of the exchange from skipping the reset of the
                // busy flag. It also catches cancellation, which then appears as an error sheet.
                val outcome = runCatching { performCheckout() }
                CashDrawerManager.busyState(model).value = false
                outcome
            } finally {
                mutex.unlock()
            }
            val e = result.exceptionOrNull() ?: return
            val msg = e.localizedMessage
                ?: getString(Res.string.generic_error)
            model.licenceManager().showSheet(CheckoutSheet3(msg))
        } else {
            licence.showSheet(CheckoutSheet1())
        }
    }

    private suspend fun performCheckout() {
        navigator.pop()
        DeviceProtocol.readyFlow(model, 0L).first(LoadingFlowCollector())
        val openingFields = DeviceProtocol.sendWithRetry(
            model,
            DeviceProtocol.encodeFrame("9/"),
            mapper = SplitDecodedPathMapper.instance
        )
        // Field 6 of the "9/" reply is read as the balance. A reply with fewer fields, or a value
        // with more than two decimals, throws here because setScale(2) has no rounding mode.
        // Either case ends in the error sheet.
        val openingBalance = BigDecimal(normalizeLeadingZeros(openingFields[6])).setScale(2)
        DeviceProtocol.readyFlow(model, 0L).first(AmountFlowCollector())
        val response = DeviceProtocol.sendWithRetry(
            model,
            DeviceProtocol.encodeFrame(code),
            mapper = ByteIdentityMapper.instance
        )
        val errorCode = DeviceProtocol.parseErrorCode(response)
        var groupMessage = ""
        if (code.startsWith("G")) {
            DeviceProtocol.readyFlow(model, 0L).first(GroupFlowCollector())
            groupMessage = DeviceProtocol.sendWithRetry(
                model,
                DeviceProtocol.encodeFrame("G/e/"),
                mapper = GroupResponseMapper.instance
            )
        }
        DeviceProtocol.readyFlow(model, 0L).first(BooleanSuspendLambda())
        val closingFields = DeviceProtocol.sendWithRetry(
            model,
            DeviceProtocol.encodeFrame("9/"),
            mapper = SplitDecodedPathMapper2.instance
        )
        // The same query is repeated after the transaction. Opening 50.00 and remaining 20.00
        // record a sale of 30.00.
        val remaining = BigDecimal(normalizeLeadingZeros(closingFields[6])).setScale(2)
        if (remaining > BigDecimal.ZERO) {
            navigator.addDestinations(Destinations.RemainingBalanceDialog(remaining))
        }
        if (errorCode != null) {
            navigator.addDestinations(Destinations.ErrorDialog(getString(errorCode.describe())))
        }
        if (groupMessage.isNotBlank()) {
            navigator.addDestinations(Destinations.ErrorDialog(groupMessage))
        }
        // All dialogs are queued first, so one error shows every message but records no sale and
        // changes no flags.
        if (errorCode != null || groupMessage.isNotBlank()) {
            return
        }
        if (openingBalance > BigDecimal.ZERO) {
            val user: Users? = outer.getSelectedUser().first()
            val userName = user?.name() ?: ""
            // Only the "5/1" and "5/3" prefixes are told apart; every other code, "G" codes
            // included, counts as card.
            val pm = when {
                code.startsWith("5/1") -> PaymentMethod2.Cash
                code.startsWith("5/3") -> PaymentMethod2.OnCredit
                else -> PaymentMethod2.Card
            }
            val decimal = openingBalance.subtract(remaining)
            val timeState = outer.repository.getSession()
            // The synchronized time is preferred; local time is used only when it is null.
            val instant = timeState.synchronizedEpoch ?: timeState.localEpoch
            val sale = PaymentSale(0L, userName, pm, decimal, instant)
            outer.repository.savePayment(sale)
        }

        // This is reached only without device errors, and also when the opening balance was zero.
        if (remaining <= BigDecimal.ZERO) {
            outer.repository.setAutoRenew(true)
            outer.repository.setDemoMode(true)
        }
    }
}
