package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.calc.desktopVerticalScroll
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.pricing.DptFormState

// DPT screen helpers: the VAT dropdown row, the decimal input handlers,
// and the subcategory list with its rename, select and delete actions.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RowScope.DptVatSection(state: DptFormState) {
    ExposedDropdownMenuBox(
        expanded = state.firstMenuExpanded,
        onExpandedChange = remember(state) { { expanded: Boolean -> toggleFirstFlag(state, expanded) } },
        modifier = Modifier.weight(0.2f)
    ) { DptItemDropdown(state) }
    ExposedDropdownMenuBox(
        expanded = state.secondMenuExpanded,
        onExpandedChange = remember(state) { { expanded: Boolean -> toggleSecondFlag(state, expanded) } },
        modifier = Modifier.weight(0.8f)
    ) { DptUnitField(state) }
    // The switch row only shows at the VAT_0 tier.
    AnimatedVisibility(
        visible = state.priceTier == VatCategory.VAT_0
    ) {
        DptSwitchRow(state)
    }
}

// ---------------------------------------------------------------------------
// Decimal input handlers: commas become dots, only digits and a single dot
// are kept, with at most six integer and two fraction digits.
// ---------------------------------------------------------------------------

private fun applyDecimalInputOne(state: DptFormState, newValue: TextFieldValue) {
    val filtered = newValue.text.replace(",", ".")
        .filter { it.isDigit() || it == '.' }
    val parts = filtered.split(".")
    // More than one dot rejects the whole edit, so the field keeps its previous value rather than
    // a trimmed one.
    if (filtered.count { it == '.' } > 1) return
    when {
        // A leading dot gets a zero in front, e.g. ".5" becomes "0.5", and the cursor moves right
        // by one to stay after the typed character.
        parts.size == 2 && parts[0].isBlank() -> {
            state.firstAmount = newValue.copy(text = "0$filtered", selection = TextRange(start = newValue.selection.start + 1, end = newValue.selection.end + 1))
        }
        // A leading zero before another integer digit is dropped once per edit, e.g. "05" becomes
        // "5" and "00.5" becomes "0.5". A single "0" is kept.
        parts[0].length > 1 && parts[0].startsWith("0") -> {
            state.firstAmount = newValue.copy(text = filtered.drop(1), selection = TextRange(start = newValue.selection.start - 1, end = newValue.selection.end - 1))
        }
        else -> {
            val decimal = if (1 < parts.size) parts[1] else ""
            // Input with more than six integer digits or more than two fraction digits is ignored,
            // so "1234567" or "1.234" leave the field unchanged.
            if (decimal.length <= 2 && parts[0].length <= 6) {
                state.firstAmount = newValue.copy(text = filtered)
            }
        }
    }
}

private fun applyDecimalInputTwo(state: DptFormState, newValue: TextFieldValue) {
    val raw = newValue.text.replace(",", ".")
    val filtered = raw.filter { it.isDigit() || it == '.' }
    val parts = filtered.split(".")
    // Same rules as the first amount, applied to the second field.
    if (filtered.count { it == '.' } > 1) return
    when {
        parts.size == 2 && parts[0].isBlank() -> {
            state.secondAmount = newValue.copy(text = "0$filtered", selection = TextRange(start = newValue.selection.start + 1, end = newValue.selection.end + 1))
        }
        parts[0].length > 1 && parts[0].startsWith("0") -> {
            state.secondAmount = newValue.copy(text = filtered.drop(1), selection = TextRange(start = newValue.selection.start - 1, end = newValue.selection.end - 1))
        }
        else -> {
            val decimal = if (1 < parts.size) parts[1] else ""
            if (decimal.length <= 2 && parts[0].length <= 6) {
                state.secondAmount = newValue.copy(text = filtered)
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Actions on the subcategory list.
// ---------------------------------------------------------------------------

private fun renameSubcategory(state: DptFormState,index: Int, subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<TextFieldValue?>>, newDescription: String) {
    val oldItem = state.subcategories[index]
    val newItem = oldItem.copy(description = newDescription)
    // The map is keyed by the subcategory value, so the copy with the new description is a new
    // key. The list must be moved to it, or it would stay under the old, now unreachable key.
    subcategoryNameMap.remove(oldItem)?.let { subcategoryNameMap[newItem] = it }
    state.subcategories[index] = newItem
}

/**
 * Copies the stored list into the selection. A subcategory with no entry gives an empty selection.
 */
private fun selectSubcategory(state: DptFormState,index: Int, subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<TextFieldValue?>>) {
    state.selectedSubcategoryIndex = index
    val selectedSubcategory = state.subcategories[index]
    state.selectedSubcategoryItems.clear()
    state.selectedSubcategoryItems.addAll(subcategoryNameMap[selectedSubcategory] ?: emptyList())
}

private fun deleteSubcategory(state: DptFormState,index: Int, subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<TextFieldValue?>>) {
    // The key is read from the list, so this must run before the item is removed.
    subcategoryNameMap.remove(state.subcategories[index])
    state.subcategories.removeAt(index)
    if (state.selectedSubcategoryIndex == index) {
        state.selectedSubcategoryItems.clear()
        state.selectedSubcategoryIndex = null
    } else if (state.selectedSubcategoryIndex != null && state.selectedSubcategoryIndex!! > index) {
        // An earlier item was removed, so the selection moves down by one.
        state.selectedSubcategoryIndex = state.selectedSubcategoryIndex!!.minus(1)
    }
}

@Composable
private fun buildSubcategoryActions(
    state: DptFormState,
    i: Int,
    subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<TextFieldValue?>>
) {
    Row {
        val subcategoryName = state.subcategories[i].description
        // Selecting is only enabled once the subcategory has a description.
        val isSelected = subcategoryName.isNotBlank()
        IconButton(
            onClick = remember(state, i, subcategoryNameMap) { { selectSubcategory(state, i, subcategoryNameMap) } },
            enabled = isSelected,
            content = cancelIconLambda
        )
        IconButton(
            onClick = remember(state, i, subcategoryNameMap) { { deleteSubcategory(state, i, subcategoryNameMap) } },
            content = searchIconLambda
        )
    }
}

private fun addSubcategory(state: DptFormState,subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<TextFieldValue?>>) {
    val items = state.subcategories
    // Blank entries with the same categoryId compare equal, so they share one map entry.
    val item = Subcategory(description = "", categoryId = state.categoryId)
    items.add(item)
    // The empty list gives rename and select an entry to move or read from the start.
    subcategoryNameMap[item] = mutableStateListOf()
}

@Composable
private fun buildSubcategoryList(
    scrollState: ScrollState,
    state: DptFormState,
    subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<TextFieldValue?>>
) {
    Column(
        modifier = Modifier.desktopVerticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The remembered callbacks are keyed on the index, so they are rebuilt when an item shifts
        // position.
        state.subcategories.forEachIndexed { i, assoc ->
            OutlinedTextField(
                value = state.subcategories[i].description,
                onValueChange = remember(state, i, subcategoryNameMap) { { newValue: String -> renameSubcategory(state, i, subcategoryNameMap, newValue) } },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                label = chipTextLambda,
                trailingIcon = { buildSubcategoryActions(state, i, subcategoryNameMap) },
                isError = assoc.description.isBlank(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                maxLines = 1
            )
        }
    }
}
