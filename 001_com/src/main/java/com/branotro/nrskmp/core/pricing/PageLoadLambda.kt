package com.branotro.nrskmp.core.pricing

import app.resources.Res
import app.resources.generic_error
import com.branotro.nrskmp.encoding.encodeFrame
import com.branotro.nrskmp.encoding.parseErrorCode
import com.branotro.nrskmp.encoding.readyFlow
import com.branotro.nrskmp.encoding.sendWithRetry
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.enumClasses.describe
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import org.jetbrains.compose.resources.getString

/**
 * Sends the "q/" frame to the device and reports a failure.
 *
 * Shows a sheet and stops when a stored licence is present, or when there is no active user.
 * Otherwise sends the frame while holding the manager's mutex, with the loading state set,
 * and shows the error message if the exchange fails or the reply carries an error.
 */
class PageLoadLambda(private val source: CashDrawerManager) {
    suspend fun run() {
        val licence = source.licenceManager()
        if (licence.hasStoredLicence()) {
            licence.showSnackbar(::showLoadedAlert)
            return
        }
        val activeUser = licence.usersFlow.first()
        if (activeUser == null) {
            licence.showSnackbar(::showLoadedStatus)
            return
        }

        val mutex = source.mutex()
        // Loading state is set and cleared inside the lock, so it only covers one exchange at a
        // time.
        val result = mutex.withLock {
            source.loadingState().value = true
            val outcome = runCatching {
                // Wait for the first value before sending.
                readyFlow(source).first()
                val frame = encodeFrame("q/")
                // The reply bytes are passed through unchanged.
                val reply = sendWithRetry(source, frame) { it }
                // An error code in the reply becomes an exception, so it reaches the same message
                // as a transport failure.
                parseErrorCode(reply)?.let { throw Exception(getString(it.describe())) }
            }
            // runCatching keeps any failure inside the block, so this reset always runs before the
            // lock is released.
            source.loadingState().value = false
            outcome
        }
        // The message is shown only after the lock is released.
        result.exceptionOrNull()?.let { error ->
            val message = error.localizedMessage
                ?: getString(Res.string.generic_error)
            source.licenceManager().showSnackbar { hostState -> hostState.showSnackbar(message) }
        }
    }
}
