/*
 * Holds the price-lookup screen's state in Compose state: the search text, the PLU open for
 * editing and the PLU awaiting delete confirmation. Searches go to the database with the text
 * wrapped in percent signs. Deletes and favorite toggles run in the view model scope.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.navigation.DestinationBackStack
import kotlinx.coroutines.launch

class PriceLookupViewModel(private val database: LicenceManager) : ViewModel() {
    var searchQuery by mutableStateOf(TextFieldValue())

    /**
     * Backs pluToDelete, not the editing selection, which is kept in editingPlu.
     */
    var selectedPlu by mutableStateOf<PLU?>(null)

    var editingPlu by mutableStateOf<PLU?>(null)

    fun onSearchQueryChange(value: TextFieldValue) { searchQuery = value }

    /** The PLU open in the details pane, highlighted in the list. */
    fun selectPlu(plu: PLU?) { editingPlu = plu }

    /** The PLU the delete dialog asks about. */
    val pluToDelete get() = selectedPlu
    fun setPluToDelete(plu: PLU?) { selectedPlu = plu }

    /**
     * For example, "abc" is sent as "%abc%".
     */
    fun pluFlow(text: String) = database.searchPlus("%$text%")

    fun deletePlu(plu: PLU, navigator: DestinationBackStack) {
        viewModelScope.launch {
            database.deletePlu(plu)
            // Only after the delete finishes, and only when the removed PLU is the one being
            // edited, is the edit cleared and the back stack popped.
            if (plu == editingPlu) {
                editingPlu = null
                navigator.pop()
            }
        }
    }

    fun toggleFavorite(plu: PLU) {
        // Keep the edited copy in sync with the toggled flag
        if (plu == editingPlu) editingPlu = editingPlu?.copy(favorite = !plu.favorite)
        viewModelScope.launch {
            database.togglePluFavorite(plu)
        }
    }

}
