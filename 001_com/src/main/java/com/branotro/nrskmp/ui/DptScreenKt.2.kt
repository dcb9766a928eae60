package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.dpt_code
import com.branotro.nrskmp.components.SmallScreenField
import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.enums.FontLevel
import com.branotro.nrskmp.core.viewmodel.DptViewModel
import com.branotro.nrskmp.core.viewmodel.UpsertDptViewModel
import com.branotro.nrskmp.navigation.AppNavigator
import com.branotro.nrskmp.util.normalizeInput
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.labelRes
import org.jetbrains.compose.resources.stringResource
import theme.AppTheme
import theme.LocalFontLevel

// Fields shown on a category card: the name (highlighted when selected), the code and the measure unit.
@Composable
private fun dptFields(
    viewModel: DptViewModel,
    category: MainCategoryWithSubcategories,
): List<SmallScreenField> {
    val dpt = category.dpt
    return listOf(
        SmallScreenField(
            title = dpt.name,
            titleColor = if (viewModel.selectedCategory == dpt) {
                androidx.compose.d.i.l.d()
            } else {
                androidx.compose.d.i.l.k()
            },
        ),
        SmallScreenField(label = stringResource(Res.string.dpt_code), value = dpt.code.toString()),
        SmallScreenField(value = stringResource(dpt.categoryType.labelRes)),
    )
}

@Composable
private fun RowScope.dptCardActions(
    navigator: AppNavigator,
    viewModel: DptViewModel,
    category: MainCategoryWithSubcategories,
) {
    // If no entry matches the category's rate, the label stays empty instead of failing.
    val vatRate = VatCategory.entries.firstOrNull { it == category.mainCategory.vatRate }
    Text(
        vatRate?.labelRes?.let { stringResource(it) } ?: "",
        Modifier.padding(horizontal = 8.dp),
    )

    // The details button is only shown up to the MEDIUM font level.
    if (LocalFontLevel.current <= FontLevel.MEDIUM) {
        IconButton(onClick = { openDptDetails(navigator, category) }) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
    }

    IconButton(onClick = { selectCategory(viewModel, category) }) {
        Icon(Icons.Default.Check, contentDescription = null)
    }
}

@Composable
private fun RowScope.dptTopBar(
    viewModel: DptViewModel,
    navigator: AppNavigator,
) {
    // Saved across recreation, so an open search stays open after a configuration change.
    val searchExpandedState = rememberSaveable { createExpandedState() }
    val focusRequester = remember { FocusRequester() }

    // Runs again on every change of the flag, but asks for focus only when the search opens, so
    // the field gets the keyboard right away.
    LaunchedEffect(searchExpandedState.value) {
        if (searchExpandedState.value) {
            focusRequester.requestFocus()
        }
    }

    // The fixed height keeps the bar from changing size while the two states cross-fade.
    Crossfade(
        targetState = searchExpandedState.value,
        modifier = Modifier.height(56.dp),
    ) { expanded ->
        dptSearchContent(viewModel, focusRequester, searchExpandedState, expanded)
    }

    // Takes up the free width so the action button sits at the end of the row.
    Spacer(Modifier.weight(1f))

    AnimatedContent(
        targetState = searchExpandedState.value,
        label = "ActionIconButton",
    ) { expanded ->
        dptActionButton(navigator, viewModel, expanded)
    }
}

@Composable
private fun dptCardColors(
    viewModel: DptViewModel,
    category: MainCategoryWithSubcategories,
): CardColors = CardDefaults.cardColors(
    containerColor = if (viewModel.selectedCategory == category.mainCategory) {
        // This follows the system dark setting, not any in-app theme choice.
        if (isSystemInDarkTheme()) AppTheme.selectedCardDark else AppTheme.selectedCardLight
    } else {
        androidx.compose.d.i.l.k()
    },
)

private fun createEmptyTextState(): MutableState<String> = mutableStateOf("")

// Keeps only named subcategories, each paired with its items (or an empty list).
private fun <T> saveSubcategories(
    viewModel: UpsertDptViewModel,
    subcategoryItems: SnapshotStateMap<Subcategory, SnapshotStateList<T>>,
) {
    // Subcategories with blank names are dropped before saving. A kept subcategory with no entry
    // in the map is saved with an empty list. The lookup depends on Subcategory equality, so an
    // edited copy that no longer equals its key loses its items.
    viewModel.updateSubcategories(
        viewModel.subcategories
            .filter { it.name.isNotBlank() }
            .map { subcategory -> subcategory to (subcategoryItems[subcategory] ?: ArrayList()) },
    )
}

// Read-only fields ignore typed text.
private fun ignoreTextChange(text: String) = Unit

private fun updateDptName(viewModel: UpsertDptViewModel, value: TextFieldValue) {
    // Only the text is normalized. The copy keeps the field's selection and composition as they
    // were.
    viewModel.updateName(value.copy(text = normalizeInput(value.text)))
}

private fun toggleVatMenu(viewModel: UpsertDptViewModel, expanded: Boolean) {
    // Flips the flag stored in the view model, so a repeated tap opens and then closes the menu.
    viewModel.updateVatMenuExpanded(!viewModel.vatMenuExpanded)
}

private fun ignoreVatTextChange(text: String) = Unit

private fun dismissVatMenu(viewModel: UpsertDptViewModel) {
    viewModel.updateVatMenuExpanded(false)
}

private fun selectVatRate(viewModel: UpsertDptViewModel, vatRate: VatCategory) {
    viewModel.updateVatRate(vatRate)
    // Picking the zero rate always resets the exemption to NoVatExemption, while any other rate
    // keeps the current exemption. The menu closes after either choice.
    if (vatRate == VatCategory.VAT_0) {
        viewModel.updateVatExemption(VatExemptionCategory.NoVatExemption)
    }
    viewModel.updateVatMenuExpanded(false)
}

@Composable
private fun vatRateText(vatRate: VatCategory) {
    Text(stringResource(vatRate.labelRes))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun vatMenuTrailingIcon(viewModel: UpsertDptViewModel) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = viewModel.vatMenuExpanded)
}

@Composable
private fun ColumnScope.vatRateItems(viewModel: UpsertDptViewModel) {
    // One item is shown per entry, in the order the view model lists them.
    for (vatRate in viewModel.vatRates) {
        DropdownMenuItem(
            text = { vatRateText(vatRate) },
            onClick = { selectVatRate(viewModel, vatRate) },
        )
    }
}

private fun toggleMeasureUnitMenu(viewModel: UpsertDptViewModel, expanded: Boolean) {
    viewModel.updateMeasureUnitMenuExpanded(!viewModel.measureUnitMenuExpanded)
}

private fun ignoreMeasureUnitTextChange(text: String) = Unit

private fun dismissMeasureUnitMenu(viewModel: UpsertDptViewModel) {
    viewModel.updateMeasureUnitMenuExpanded(false)
}

private fun selectMeasureUnit(viewModel: UpsertDptViewModel, measureUnit: MyDataCategories) {
    viewModel.updateMeasureUnit(measureUnit)
    // Closes the menu once a unit is chosen, the same as the VAT menu does.
    viewModel.updateMeasureUnitMenuExpanded(false)
}

@Composable
private fun measureUnitText(measureUnit: MyDataCategories) {
    Text(stringResource(measureUnit.labelRes))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun measureUnitTrailingIcon(viewModel: UpsertDptViewModel) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = viewModel.measureUnitMenuExpanded)
}
