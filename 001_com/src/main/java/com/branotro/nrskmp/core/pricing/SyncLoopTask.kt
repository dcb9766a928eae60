/*
 * Runs one status exchange with the cash drawer, but only after two checks: a stored licence or an
 * absent user each shows a notice and ends the run without sending anything. Past them, the
 * loading flag stays raised while it waits for readiness, sends the status query frame, and sends
 * the second frame only for a non-empty parsed status.
 */
package com.branotro.nrskmp.core.pricing

import app.resources.Res
import app.resources.generic_error
import app.resources.licence_notice
import app.resources.no_user_notice
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.encoding.encodeFrame
import com.branotro.nrskmp.encoding.parseStatus
import com.branotro.nrskmp.encoding.readyFlow
import com.branotro.nrskmp.encoding.sendWithRetry
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.getString

// Queries the drawer status while holding the manager's lock; a failure is shown in a snackbar afterwards.
class SyncLoopTask(private val viewModel: CashDrawerManager) {

    suspend fun run() {
        if (viewModel.licenceManager().hasStoredLicence()) {
            viewModel.licenceManager().showSnackbar { snackbarHostState ->
                snackbarHostState.showSnackbar(getString(Res.string.licence_notice))
            }
            return
        }
        // first() suspends until usersFlow emits once, and a null value means no user.
        if (viewModel.licenceManager().usersFlow.first() == null) {
            viewModel.licenceManager().showSnackbar { snackbarHostState ->
                snackbarHostState.showSnackbar(getString(Res.string.no_user_notice))
            }
            return
        }
        val mutex = viewModel.mutex()
        // The lock is taken before the try, so the finally block only ever unlocks a lock this
        // call holds.
        mutex.lock()
        val result = try {
            viewModel.loadingState().value = true
            val outcome = runCatching {
                readyFlow(viewModel, 0L).first { it }
                val statusPayload = parseStatus(
                    sendWithRetry(
                        viewModel,
                        encodeFrame("?/")
                    ) { it }
                )
                // An EmptyResponse status skips the second frame, and the run then ends without
                // error.
                if (statusPayload != UiState.EmptyResponse) {
                    sendWithRetry(
                        viewModel,
                        encodeFrame("+/")
                    ) { it }
                }
            }
            viewModel.loadingState().value = false
            outcome
        } finally {
            mutex.unlock()
        }
        // The snackbar is shown after unlocking, so other lock users are not held up while it is
        // on screen.
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.localizedMessage
                ?: getString(Res.string.generic_error)
            viewModel.licenceManager().showSnackbar { snackbarHostState ->
                snackbarHostState.showSnackbar(message)
            }
        }
    }
}
