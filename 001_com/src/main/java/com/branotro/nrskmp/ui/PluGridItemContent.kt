package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.TextWithCheckbox
import com.branotro.nrskmp.core.models.dataClasses.PluWithDepartment
import com.branotro.nrskmp.core.pricing.DptFormState

/**
 * Content of one grid cell: shows the item at the given index in a clickable card with a checkbox.
 * Clicking the card or the checkbox toggles the item's id in the selection.
 */
internal class PluGridItemContent(
    private val items: List<PluWithDepartment>,
    private val selection: DptFormState
) {

    /**
     * index must be within the bounds of items, or items[index] throws before anything is drawn.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        val item: PluWithDepartment = items[index]

        // The click handler is remembered with selection and item as keys, so it is rebuilt only
        // when one of them changes.
        Card(
            onClick = remember(selection, item) {
                // Toggles the id: a click on an already selected item deselects it.
                fun() {
                    if (selection.selectedDepartmentIds.contains(item.id)) {
                        selection.selectedDepartmentIds.remove(item.id)
                    } else {
                        selection.selectedDepartmentIds.add(item.id)
                    }
                }
            },
            modifier = Modifier.animateItem(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
            )
        ) {
            TextWithCheckbox(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = item.description,
                2,
                checked = selection.selectedDepartmentIds.contains(item.id),
                onCheckedChange = remember(selection, item) {
                    // Follows the reported checked value instead of toggling, so a repeated true
                    // leaves the id selected.
                    fun(checked: Boolean) {
                        if (checked) {
                            selection.selectedDepartmentIds.add(item.id)
                        } else {
                            selection.selectedDepartmentIds.remove(item.id)
                        }
                    }
                }
            )
        }
    }
}

/** The form's selected PLU ids, under the name this cell reads them. */
private val DptFormState.selectedDepartmentIds get() = selectedRows
