/*
 * Exposes the cash drawer's UI state as a StateFlow and its EFT list for Compose. It also runs
 * suspend work from callers against the drawer on the IO dispatcher.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EftListViewModel(private val cashDrawer: CashDrawerManager) : ViewModel() {
  /**
   * Idle until the drawer emits; upstream stops 5 seconds after the last collector.
   */
  val state: StateFlow<UiState> = cashDrawer.uiStateFlow
    .stateIn(
      scope = viewModelScope, 
      started = SharingStarted.WhileSubscribed(5000), 
      initialValue = UiState.Idle
    )

  /**
   * derivedStateOf re-reads cashDrawer.efts only when the snapshot state read inside readEfts
   * changes.
   */
  private val efts: State<SnapshotStateList<EFT>> = derivedStateOf { readEfts() }

  fun getEfts(): SnapshotStateList<EFT> = efts.value

  private fun readEfts(): SnapshotStateList<EFT> = cashDrawer.efts

  /**
   * This is fire-and-forget, so callers get no result or completion signal. The block runs in
   * viewModelScope and stops if the ViewModel is cleared.
   */
  fun runWithRepository(block: suspend (CashDrawerManager) -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
      block(cashDrawer)
    }
  }
}
