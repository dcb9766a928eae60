package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.available
import app.resources.closesReceipt
import app.resources.sosk
import com.branotro.nrskmp.components.textWithSwitch
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.pricing.DptFormState
import org.jetbrains.compose.resources.stringResource
import theme.ColorPalette

@Composable
private fun DptToggleRows(
	form: DptFormState,
	scope: ColumnScope
) {
	textWithSwitch(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 8.dp), text = stringResource(Res.string.available), onValueChange = { value ->
		setToggleOne(form, value)
	}, value = form.available)
	HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
	textWithSwitch(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 8.dp), text = stringResource(Res.string.closesReceipt), onValueChange = { value ->
		setToggleTwo(form, value)
	}, value = form.closesReceipt)
	HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
	textWithSwitch(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 8.dp), text = stringResource(Res.string.sosk), onValueChange = { value ->
		setToggleThree(form, value)
	}, value = form.sosk)
}

private fun clearSelection(form: DptFormState) {
	form.selectedIndex = null
	form.selectedItems.clear()
}

private fun newBooleanState(): MutableState<Boolean> {
	return mutableStateOf(false)
}

private fun clearText(searchQuery: MutableState<String>) {
	setSearchQuery(searchQuery, "")
}

private fun setText(
	newValue: String,
	searchQuery: MutableState<String>
) {
	setSearchQuery(searchQuery, newValue)
}

private fun setFlagFalse(expandedState: MutableState<Boolean>) {
	setFlagValue(expandedState, false)
}

// Keeps the close button out of the focus order.
private fun dismissMenu(properties: FocusProperties) {
	properties.canFocus = false
}

private fun setFlagTrue(expandedState: MutableState<Boolean>) {
	setFlagValue(expandedState, true)
}

@Composable
private fun ClearTextButton(searchQuery: MutableState<String>) {
	IconButton(onClick = { clearText(searchQuery) }) {
		Icon(Icons.Default.Clear, contentDescription = null)
	}
}

@Composable
private fun ClosePromptIcon(expandedState: MutableState<Boolean>) {
	IconButton(onClick = { setFlagFalse(expandedState) }, modifier = Modifier.focusProperties { dismissMenu(this) }) {
		Icon(Icons.Default.Close, contentDescription = null)
	}
}

// Moves the selected items into the chosen subcategory and removes them from every other one.
private fun selectSubcategory2(
	form: DptFormState,
	index: Int,
	assignments: SnapshotStateMap<Subcategory, SnapshotStateList<String>>
) {
	// An index outside the subcategory list gives null, so nothing changes and the current
	// selection stays as it is.
	val subcategory = form.subcategories.getOrNull(index)
	if (subcategory != null) {
		// The loop only edits the lists inside the map; the map itself is written after the loop,
		// so it is never changed while being iterated.
		for ((key, value) in assignments) {
			if (key != subcategory) {
				// Each item ends up in at most one subcategory, e.g. picking "a" for the second
				// subcategory removes "a" from the first and third.
				value.removeAll(form.selectedItems)
			}
		}
		// This replaces what the chosen subcategory held before rather than adding to it. A copy
		// is stored because the selection list is cleared just below, and storing it directly
		// would leave the subcategory empty.
		assignments[subcategory] = form.selectedItems.toMutableStateList()
		form.selectedIndex = null
		form.selectedItems.clear()
	}
}

@Composable
private fun SubcategoryField(
	focusRequester: FocusRequester,
	searchQuery: MutableState<String>,
	expandedState: MutableState<Boolean>,
	expanded: Boolean
) {
	// The effect is keyed on Unit but sits inside this branch, so it runs once each time the field
	// is shown, not on every keystroke.
	if (expanded) {
		// Focus the field as soon as it is shown.
		LaunchedEffect(Unit) {
			focusRequester.requestFocus()
		}
		// The clear button appears only while the query has non-blank text; a query of spaces
		// alone shows no trailing icon.
		OutlinedTextField(value = getSearchQuery(searchQuery), onValueChange = { newValue ->
			setText(newValue, searchQuery)
		}, modifier = Modifier
			.focusRequester(focusRequester)
			.width(270.dp), textStyle = MaterialTheme.typography.bodyLarge, placeholder = {
			Icon(Icons.Default.Search, contentDescription = null)
		}, leadingIcon = { ClosePromptIcon(expandedState) }, trailingIcon = if (getSearchQuery(searchQuery).isNotBlank()) {
			{ ClearTextButton(searchQuery) }
		} else {
			null
		}, singleLine = true, shape = RoundedCornerShape(12.dp))
	} else {
		// The 56.dp height matches the outlined text field's minimum height, so switching between
		// the two keeps the row the same height.
		Box(modifier = Modifier.height(56.dp), contentAlignment = Alignment.Center) {
			IconButton(onClick = { setFlagTrue(expandedState) }) {
				Icon(Icons.Default.Edit, contentDescription = null)
			}
		}
	}
}

@Composable
private fun ActionButton(
	form: DptFormState,
	onClick: () -> Unit,
	scope: AnimatedContentScope,
	compact: Boolean
) {
	// Both variants are disabled while the name is blank, so onClick never fires for an unnamed
	// entry.
	if (compact) {
		IconButton(onClick = onClick, enabled = form.dpt.name.isNotBlank(), colors = IconButtonDefaults.iconButtonColors(containerColor = ColorPalette.onSecondaryContainer, contentColor = Color.White)) {
			Icon(Icons.Default.Check, contentDescription = null)
		}
	} else {
		Button(onClick = onClick, enabled = form.dpt.name.isNotBlank(), colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.onSecondaryContainer, contentColor = Color.White)) {
			Icon(Icons.Default.Check, contentDescription = null)
		}
	}
}

private fun setFlagValue(
	state: MutableState<Boolean>,
	value: Boolean
) {
	state.value = value
}
