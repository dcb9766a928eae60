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
    val clearDisplayAfterSale: StateFlow<Boolean> = database.clearDisplayAfterSaleFlow().stateIn(B.a(this), SharingStarted.WhileSubscribed(5000), false)
    val reportItemAfterZ: StateFlow<Boolean> = database.reportItemAfterZFlow().stateIn(B.a(this), SharingStarted.WhileSubscribed(5000), false)

    // Active local profile identity
    val currentUser: StateFlow<Users?> = database.usersFlow.stateIn(B.a(this), SharingStarted.WhileSubscribed(5000), null)

    // =================================================================
    // FIELD STATES
    // =================================================================
    var backupDirectory by mutableStateOf("")
    var backupFile by mutableStateOf("")

    var departmentReportFrom by mutableStateOf(TextFieldValue())
    var departmentReportTo by mutableStateOf(TextFieldValue())
    var itemReportFrom by mutableStateOf(TextFieldValue())
    var itemReportTo by mutableStateOf(TextFieldValue())

    var ecrIp by mutableStateOf(TextFieldValue())
    /**
     * Recomputed whenever ecrIp is reassigned, and true when isIpv4 rejects its getText() value.
     */
    val ecrIpInvalid by derivedStateOf { !ecrIp.text.isIpv4() }

    var scaleIp by mutableStateOf(TextFieldValue())
    val scaleIpValid by derivedStateOf { scaleIp.text.isIpv4() }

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
            // that arrives is overwritten. scaleIp is filled only after ecrIpFlow has
            // emitted. first() throws if a flow completes without emitting.
            ecrIp = TextFieldValue(database.ecrIpFlow().first())

            scaleIp = TextFieldValue(database.scaleIpFlow().first())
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

    /** Sends the range command of the two first fields (see [SubmitDepartmentReportLambda]). */
    fun departmentReport() = runAction(com.branotro.nrskmp.ui.SubmitDepartmentReportLambda(this))
    fun itemReport() = runAction(com.branotro.nrskmp.ui.SubmitItemReportLambda(this))

    fun exportBackup() {
        B.a(this).launch(Dispatchers.IO) {
            // Blank input makes no call. The backupDirectory is passed as typed, untrimmed.
            if (backupDirectory.isNotBlank()) {
                getBackupManager().exportBackup(backupDirectory)
            }
        }
    }

    fun importBackup() {
        B.a(this).launch(Dispatchers.IO) {
            // Blank input skips importBackup. Anything else is passed through unchanged.
            if (backupFile.isNotBlank()) {
                getBackupManager().importBackup(backupFile)
            }
        }
    }

    fun saveEcrIp() {
        B.a(this).launch {
            // Stores the value whatever ecrIpInvalid currently is.
            database.saveEcrIp(ecrIp.text)
        }
    }

    fun saveScaleIp() {
        B.a(this).launch {
            database.saveScaleIp(scaleIp.text)
        }
    }

    fun saveClearDisplayAfterSale(enabled: Boolean) {
        B.a(this).launch {
            database.saveClearDisplayAfterSale(enabled)
        }
    }
    fun saveReportItemAfterZ(enabled: Boolean) {
        B.a(this).launch {
            database.saveReportItemAfterZ(enabled)
        }
    }
}
