/*
 * Exposes the cash drawer manager's users and UI state to the UI and runs manager calls off the
 * main thread.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UsersViewModel(private val cashDrawer: CashDrawerManager) : ViewModel() {
    val users by derivedStateOf {
         cashDrawer.users
    }
    
    /**
     * Upstream stays active 5 seconds after the last collector leaves, and Idle is shown until the
     * first value arrives.
     */
    val uiState: StateFlow<UiState> = cashDrawer.uiStateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Idle)

    fun launchWithRepository(block: suspend CashDrawerManager.() -> Unit) {
        // Runs on the IO dispatcher and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            cashDrawer.block()
        }
    }
}
