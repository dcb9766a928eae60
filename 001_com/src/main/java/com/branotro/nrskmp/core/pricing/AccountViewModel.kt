package com.branotro.nrskmp.core.pricing

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.d.B
import com.branotro.nrskmp.calc.getBackupManager
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.encoding.isIpv4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel holding the account screen's field states and forwarding
 * its save actions to the database and the shared manager.
 */
class AccountViewModel(
    private val database: LicenceManager,
    private val cashDrawerManager: CashDrawerManager,
) : ViewModel() {

    // =================================================================
    // FLOW STATES
    // =================================================================
    val uiState = cashDrawerManager.uiStateFlow.stateIn(
        B.a(this),
        SharingStarted.WhileSubscribed(5000),
        UiState.Idle
    )

    /**
     * With WhileSubscribed(5000), the upstream keeps running for 5 s after the last collector
     * leaves. The value stays false until the first emission.
     */
    val hasPin: StateFlow<Boolean> = database.clearDisplayAfterSaleFlow().stateIn(B.a(this), SharingStarted.WhileSubscribed(5000), false)
    val hasBiometric: StateFlow<Boolean> = database.reportItemAfterZFlow().stateIn(B.a(this), SharingStarted.WhileSubscribed(5000), false)

    // Active local profile identity
    val currentUser: StateFlow<Users?> = database.usersFlow.stateIn(B.a(this), SharingStarted.WhileSubscribed(5000), null)

    // =================================================================
    // FIELD STATES
    // =================================================================
    var email by mutableStateOf("")
    var password by mutableStateOf("")

    var firstName by mutableStateOf(TextFieldValue())
    var lastName by mutableStateOf(TextFieldValue())
    var bio by mutableStateOf(TextFieldValue())
    var avatar by mutableStateOf(TextFieldValue())

    var oldPassword by mutableStateOf(TextFieldValue())
    /**
     * Recomputed whenever oldPassword is reassigned, and true when isIpv4 rejects its getText() value.
     */
    val oldPasswordInvalid by derivedStateOf { !oldPassword.text.isIpv4() }

    var newPassword by mutableStateOf(TextFieldValue())
    val newPasswordValid by derivedStateOf { newPassword.text.isIpv4() }

    var isLoading by mutableStateOf(false)
        private set
    var isSaving by mutableStateOf(false)
    var isDeleting by mutableStateOf(false)

    // =================================================================
    // INITIALIZATION
    // =================================================================

    init {
        // Prefill both fields with the currently stored values
        B.a(this).launch {
            // Each field is assigned from the first emission of its flow, so anything typed before
            // that arrives is overwritten. newPassword is filled only after ecrIpFlow has
            // emitted. first() throws if a flow completes without emitting.
            oldPassword = TextFieldValue(database.ecrIpFlow().first())

            newPassword = TextFieldValue(database.scaleIpFlow().first())
        }
    }

    // =================================================================
    // ACTIONS
    // =================================================================

    fun reloadData() {
        cashDrawerManager.reload()
    }

    /**
     * Runs the given action with the manager on the IO dispatcher.
     */
    fun runAction(action: suspend (CashDrawerManager) -> Unit) {
        // Each call launches its own coroutine, so concurrent actions are not serialised.
        B.a(this).launch(Dispatchers.IO) {
            action(cashDrawerManager)
        }
    }

    /** Sends the range command of the two first fields (see [SubmitTransferLambda]). */
    fun transfer() = runAction(com.branotro.nrskmp.ui.SubmitTransferLambda(this))
    fun payment() = runAction(com.branotro.nrskmp.ui.SubmitPaymentLambda(this))

    fun saveEmail() {
        B.a(this).launch(Dispatchers.IO) {
            // Blank input makes no call. The email is passed as typed, untrimmed.
            if (email.isNotBlank()) {
                getBackupManager().exportBackup(email)
            }
        }
    }

    fun savePassword() {
        B.a(this).launch(Dispatchers.IO) {
            // Blank input skips importBackup. Anything else is passed through unchanged.
            if (password.isNotBlank()) {
                getBackupManager().importBackup(password)
            }
        }
    }

    fun deleteOldPassword() {
        B.a(this).launch {
            // Stores the value whatever oldPasswordInvalid currently is.
            database.saveEcrIp(oldPassword.text)
        }
    }

    fun deleteNewPassword() {
        B.a(this).launch {
            database.saveScaleIp(newPassword.text)
        }
    }

    fun saveHasPin(enabled: Boolean) {
        B.a(this).launch {
            database.saveClearDisplayAfterSale(enabled)
        }
    }
    fun saveHasBiometric(enabled: Boolean) {
        B.a(this).launch {
            database.saveReportItemAfterZ(enabled)
        }
    }
}
