/*
 * Keeps the category screen's selected and highlighted departments and its search text in Compose
 * snapshot state, and derives the category list shown from the database. A change to the query is
 * seen by snapshotFlow, and transformLatest then drops the stream for the old text and collects a
 * new FilteredCategoryFlow over database.mainCategories. stateIn shares the result in
 * viewModelScope and starts from an empty list. deselect deletes a department in the background
 * and may then clear the highlight and go back.
 */
package com.branotro.nrskmp.core.pricing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branotro.nrskmp.core.database.LicenceManager
import com.branotro.nrskmp.core.models.dataClasses.DPT
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.navigation.DestinationBackStack
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class CategoryViewModel(val database: LicenceManager) : ViewModel() {
    // Emits the categories whose name contains the filter text, or all of them when the filter is blank.
    class FilteredCategoryFlow(private val source: Flow<List<MainCategoryWithSubcategories>>,
        private val filter: String) : Flow<List<MainCategoryWithSubcategories>> {
            /**
             * Wraps the downstream collector so that every list the source emits is filtered
             * before it is passed on.
             */
            class FilteringCollector(private val collector: FlowCollector<List<MainCategoryWithSubcategories>>,
                private val filterText: String) : FlowCollector<List<MainCategoryWithSubcategories>> {
                    override suspend fun emit(value: List<MainCategoryWithSubcategories>) {
                        val filtered = value.filter { 
                            it.mainCategory.description
                                .contains(filterText, ignoreCase = true)
                        }

                        // The description match is case-insensitive, so "ab" matches "ABC". A
                        // blank filter such as " " would match only descriptions that contain a
                        // space, so the whole list is passed on instead.
                        collector.emit(filtered.takeIf { filterText.isNotBlank() } ?: value)
                    }
            }

            override suspend fun collect(collector: FlowCollector<List<MainCategoryWithSubcategories>>) {
                // Each collect call wraps only its own collector, so every subscriber gets its own
                // filtering.
                source.collect(FilteringCollector(collector, filter))
            }
    }

    private val selected: MutableState<DPT?> = mutableStateOf(null)
    /**
     * This is the value deselect compares against to decide whether to close the details.
     */
    private val highlighted: MutableState<DPT?> = mutableStateOf(null)
    private val query: MutableState<String> = mutableStateOf("")
    
    /**
     * If the query goes from "ab" to "abc", the filtered stream for "ab" is cancelled before the
     * stream for "abc" is collected. Upstream keeps running for 5 seconds after the last
     * subscriber leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val categories: StateFlow<List<MainCategoryWithSubcategories>> = 
    snapshotFlow { getQuery() }
        .transformLatest { emitAll(
            FilteredCategoryFlow(database
                .mainCategories, it)) }
        .stateIn(
            viewModelScope, 
            SharingStarted.WhileSubscribed(5000), 
            emptyList<MainCategoryWithSubcategories>())

    fun getSelected(): DPT? = selected.value
    
    fun setSelected(dpt: DPT?) {
        selected.value = dpt
    }

     fun getHighlighted(): DPT? = highlighted.value
    
    fun setHighlighted(dpt: DPT?) {
        highlighted.value = dpt
    }

    /**
     * categories reads the query through this getter inside snapshotFlow, so every write to query
     * reaches the filter.
     */
    fun getQuery(): String = query.value

    /** The query as the search field's state. */
    val queryState: MutableState<String> get() = query
    
    fun setQuery(text: String) {
        query.value = text
    }

    /**
     * Returns at once because the work is launched in viewModelScope. That work is cancelled if
     * the ViewModel is cleared.
     */
    fun deselect(dpt: DPT, backStack: DestinationBackStack) {
        viewModelScope.launch {
            database.deleteDepartment(dpt)
            // The department is deleted in every case, but the highlight is cleared and the back stack
            // popped only if it is still the one open in the details once the delete finishes.
            if (dpt == getHighlighted()) {
                setHighlighted(null)
                backStack.pop()
            }
        }
    }
}
