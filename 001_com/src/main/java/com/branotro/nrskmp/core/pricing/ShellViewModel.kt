/*
 * Gathers licence, cash drawer and user state for the Compose shell from LicenceManager and
 * CashDrawerManager. Flows become StateFlows through stateIn in viewModelScope, and other values
 * become derivedStateOf properties that are recomputed on each read of the state they depend on.
 * Dialog, sheet and menu flags are local mutable state. Actions either write straight to the
 * repository or launch coroutines that run on the drawer manager. The alias properties at the end
 * forward to the same backing members, so both sets of names always agree.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.navigation.DestinationBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel exposing licence, cash drawer and user session state.
 */
class ShellViewModel(private val repository: LicenceManager, private val cashDrawerManager: CashDrawerManager) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, so a quick resubscribe does not restart it, and the value stays null until the first
     * key is emitted.
     */
    val query: StateFlow<String?> = repository.licenceKeyFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val hasActiveSession: Boolean by derivedStateOf { repository.isExpired }

    val sessionTimeout: Long? by derivedStateOf { repository.daysLeft }
    val isSyncing: Boolean by derivedStateOf { repository.isExpiryRegisterVersionWarning.value }

    val snackbarState: SnackbarHostState = repository.snackbarHostState

    val efts: SnapshotStateList<EFT> by derivedStateOf { cashDrawerManager.efts }
    val isEnabled: Boolean by derivedStateOf { repository.isLoading }

    /**
     * Holds UiState.Idle until the drawer flow emits its first value.
     */
    val uiState: StateFlow<UiState> = cashDrawerManager.uiStateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Idle)

    // Settings & Modals
    var showDialog by mutableStateOf(false)

    /**
     * showMenu reads and writes this same state.
     */
    var showSheet by mutableStateOf(false)

    var topBarMenuExpanded by mutableStateOf(false)

    var reportsMenuExpanded by mutableStateOf(false)

    /**
     * Drawer progress takes priority, and the repository's progress is used only while the
     * drawer's is null.
     */
    val progress: Float? by derivedStateOf { cashDrawerManager.progress ?: repository.progress }

    /**
     * True while either the drawer's loading state or repository validation is true.
     */
    val hasPendingChanges: Boolean by derivedStateOf { cashDrawerManager.loadingState().value || repository.isValidating }

    // User Management
    val users: SnapshotStateList<Users> by derivedStateOf { cashDrawerManager.users }

    val selectedUser: StateFlow<Users?> = repository.usersFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // --- Action Handlers ---
    fun toggleEnabled() {
        // isEnabled and isLoading both read this flag back.
        repository.isLoading = !repository.isLoading
    }

    fun launchIo(block: suspend CashDrawerManager.() -> Unit) {
        // Runs on the IO dispatcher with the drawer manager as receiver, and is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { cashDrawerManager.block() }
    }

    // User Management Functions
    fun saveUser(users: Users) = repository.saveUser(users)
    fun clearSelectedUser() = repository.saveUser(null)
    /**
     * Launches on the drawer manager's own scope, not viewModelScope, so clearing this ViewModel
     * does not cancel a payment in progress.
     */
    fun runPayment(navigator: DestinationBackStack, code: String) {
        // Each step callback receives a SnackbarHostState, and the message step shows the
        // destination string code.
        cashDrawerManager.scope.launch {
            // The two callbacks show the step-one and step-two resource strings as snackbars on
            // the host they receive.
            cashDrawerManager.runPayment(
                navigator,
                code,
                onFirstStep = { it.checkoutHostStep1() },
                onNoUser = { it.showLoginFirstNotice() },
            )
        }
    }

    suspend fun lookupName(s: String): String? = repository.activateKey(s)

    // The names the shell reads these members by.
    val session: StateFlow<String?> get() = query
    var showMenu: Boolean by this::showSheet
    val isLoading: Boolean get() = isEnabled
    /**
     * Reading value does not count as a subscriber, so without a collector this returns the
     * initial null or the last cached user.
     */
    val activeUser: Users? get() = selectedUser.value

}
