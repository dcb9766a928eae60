/*
 * Compose UI for departments: DptScreen lists the categories from CategoryViewModel, and UpsertDpt
 * edits one department held in DptFormState. On the list, tapping a row navigates to DptDetails
 * and highlights it, while the row's trailing button sets a separate selection that opens a delete
 * confirmation. The edit form is made of section cards whose dropdowns, text fields and switches
 * write straight into DptFormState, and two input handlers filter typed price amounts. UpsertDpt
 * also keeps a map from each Subcategory to the PLU ids linked to it, rebuilt from searchResults.
 * Renaming, adding and deleting subcategories and the PLU picker dialog all edit that map in
 * place, and saving hands the named subcategories with their lists to DptFormState.save.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.branotro.nrskmp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.branotro.nrskmp.components.ConfirmDialog
import com.branotro.nrskmp.components.DetailPaneLayout
import com.branotro.nrskmp.components.FormDialog
import com.branotro.nrskmp.components.ItemList
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.Subcategory
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.core.pricing.CategoryViewModel
import com.branotro.nrskmp.core.pricing.DptFormState
import com.branotro.nrskmp.navigation.DestinationBackStack
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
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
import androidx.compose.runtime.MutableState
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
import com.branotro.nrskmp.core.models.enums.FontLevel
import com.branotro.nrskmp.core.pricing.CategoryViewModel as DptViewModel
import com.branotro.nrskmp.core.pricing.DptFormState as UpsertDptViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack as AppNavigator
import com.branotro.nrskmp.encoding.normalizeText
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.models.enumClasses.labelRes
import org.jetbrains.compose.resources.stringResource
import theme.AppTheme
import theme.LocalFontLevel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import com.branotro.nrskmp.core.models.enumClasses.label
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import com.branotro.nrskmp.calc.desktopVerticalScroll
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import app.resources.available
import app.resources.closesReceipt
import app.resources.sosk
import com.branotro.nrskmp.components.textWithSwitch
import theme.ColorPalette
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.style.TextAlign
import app.resources.dpt_details_title
import app.resources.dpt_options_title
import app.resources.no_matching_plus
import app.resources.no_plus
import app.resources.plus_title
import app.resources.subcategories_title
import com.branotro.nrskmp.components.HeaderCard
import com.branotro.nrskmp.components.SectionCard
import com.branotro.nrskmp.core.models.dataClasses.PluWithDepartment
import com.branotro.nrskmp.core.models.enums.WindowSizeClass
import theme.LocalWindowSizeClass
import androidx.compose.d.i.d
import androidx.compose.d.i.k
import androidx.compose.material3.b
import androidx.compose.runtime.rememberUpdatedState
import app.resources.deleteDptConfirmation
import com.branotro.nrskmp.core.models.dataClasses.DPT

/**
 * Koin supplies the view model and the shared back stack by default, so callers pass them only to
 * use other instances.
 */
@Composable
fun DptScreen(
    categoryViewModel: CategoryViewModel = koinViewModel(),
    navigator: DestinationBackStack = koinInject(),
){
    // remember keeps the first flow read here, so recomposition does not hand
    // collectAsStateWithLifecycle a new flow and restart collection; collection pauses while the
    // lifecycle is below STARTED.
    val categories by remember { categoryViewModel.categories }.collectAsStateWithLifecycle()

    // Clear the highlight whenever the DPT destination becomes current.
    LaunchedEffect(navigator.getCurrentDestination()) {
        // Coming back from the details therefore drops the row tint that openDptDetailsAndSelect
        // set; on any other destination the effect does nothing.
        when(navigator.getCurrentDestination()){
            is Destinations.Dpt -> {
                categoryViewModel.setHighlighted(null)
            }
            else->{

            }
        }
    }

    val categoryList = categories
    // A row tap both navigates and highlights, while the trailing button only sets the selection;
    // highlight and selection go through different view model calls and hold different
    // departments.
    val onCategoryClick = {category: MainCategoryWithSubcategories ->
        openDptDetailsAndSelect(navigator,categoryViewModel,category)
    }

    // Labels and colours are built per row from the view model's highlighted department, so a
    // change of highlight changes the title colour and the card colour of the same row.
    ItemList(
        items = categoryList,
        onItemClick = onCategoryClick,
        itemLabel = { category -> dptFields(categoryViewModel, category) },
        itemTrailingContent = { category -> dptCardActions(navigator, categoryViewModel, category) },
        actions = { dptTopBar(categoryViewModel, navigator) },
        itemColors = { category -> dptCardColors(categoryViewModel, category) },
    )

    // The dialog below follows this value: selectCategory sets it, and clearSelectedDpt and
    // deleteSelectedDpt reset it to null.
    val selectedCategory = categoryViewModel.getSelected()

    // The dialog shows only while a selection exists. Dismissing clears the selection, and
    // confirming deletes the department.
    selectedCategory ?.let{
        val onClearSelected = {
            clearSelectedDpt(categoryViewModel)
        }
        // Deletion goes through deselect with the navigator, and the selection is then cleared so
        // the dialog leaves the composition.
        val onDeleteSelected = {
            deleteSelectedDpt(categoryViewModel, selectedCategory, navigator)
        }
        ConfirmDialog(
            title = { DptDialogTitle() },
            text = { DptSummary(selectedCategory) },
            onDismissRequest = onClearSelected,
            onConfirm = onDeleteSelected,
        )
    }
}


/**
 * The sections write into DptFormState, the save button passes the subcategory-to-PLU map to
 * saveSubcategories, and a PLU picker dialog is shown while the form reports a subcategory being
 * edited.
 */
@Composable
fun UpsertDpt(
    dptFormState : DptFormState = koinViewModel(),
    ){
    // Kept as a State object instead of a delegated value, so its value is read inside
    // UpsertDptSections rather than here.
    val maxDepartmentId = remember { dptFormState.maxDepartmentId }.collectAsStateWithLifecycle()
    val uiState by remember { dptFormState.uiState }.collectAsStateWithLifecycle()
    val searchResults by remember { dptFormState.searchResults }.collectAsStateWithLifecycle()
    // The PLU search text survives configuration changes and is shared by the dialog's search bar
    // and grid; PluSearchBar empties it whenever its own search is closed.
    val pluSearchQuery = rememberSaveable { mutableStateOf("") }

    // Group the linked PLUs by the subcategory they belong to.
    val currentLinkedModels = remember(searchResults){
        // Rebuilt only when searchResults emits, so edits made to these lists are replaced on the next
        // emission. Subcategories are read here but are not a key. Every subcategory gets an
        // entry: if two searchResults items carry its id it holds two PLUs, and with no match it holds
        // an empty list.
        val linkedModels = mutableStateMapOf<Subcategory, SnapshotStateList<Int>>()
        for (subcategory in dptFormState.subcategories) {
            // For searchResults holding PLUs 5 and 9 in subcategory 2 and none in subcategory 3,
            // the map becomes {sub2: [5, 9], sub3: []}.
            linkedModels[subcategory] = searchResults
                .filter { it.subcategory == subcategory.id }
                .map { it.id }
                .toMutableStateList()
        }
        linkedModels
    }

    // The map is read when the button is clicked, so renames, deletions and PLU moves made since
    // the last searchResults emission are included.
    val onSubmit = { saveSubcategories(dptFormState, currentLinkedModels) }

    // Submit stays disabled while uiState is Loading or the draft name is empty or whitespace.
    val canSubmit = dptFormState.description.text.isNotBlank() && uiState != UiState.Idle

    DetailPaneLayout(
        onSave = onSubmit,
        saveEnabled = canSubmit,
    ) {
        UpsertDptSections(dptFormState, maxDepartmentId, currentLinkedModels)
    }

    // The value from getEditingSubcategoryId is passed on as the index that
    // assignSelectionToSubcategory looks up in subcategories; if it is not a valid position there,
    // confirming does nothing.
    dptFormState.getEditingSubcategoryId()?.let { subcategoryId ->
        val dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
        val onDismiss = { clearSelection(dptFormState) }
        // Back press dismisses through clearSelection, but a tap outside leaves the dialog and its
        // pending selection in place; the platform width limit is off, so the grid can use the
        // window width.
        FormDialog(
            onDismissRequest = onDismiss,
            title = { PluSearchBar(pluSearchQuery, dptFormState, subcategoryId, currentLinkedModels) },
            properties = dialogProperties,
        ) {
            // rememberUpdatedState gives PluGrid one State object whose value follows the latest
            // searchResults, which its key-less derivedStateOf needs in order to see new lists.
            PluGrid(pluSearchQuery, dptFormState, rememberUpdatedState(searchResults))
        }
    }
}

// Fields shown on a category card: the name (highlighted when selected), the code and the measure unit.
@Composable
private fun dptFields(
    viewModel: DptViewModel,
    category: MainCategoryWithSubcategories,
): List<SmallScreenField> {
    val dpt = category.mainCategory
    // The title colour is picked by comparing the highlighted department with this one by
    // equality; the code field shows the numeric id as text, e.g. "12" for id 12.
    return listOf(
        SmallScreenField(
            title = dpt.description,
            titleColor = if (viewModel.getHighlighted() == dpt) {
                Color.d()
            } else {
                Color.k()
            },
        ),
        SmallScreenField(label = stringResource(Res.string.dpt_code), value = dpt.id.toString()),
        SmallScreenField(value = stringResource(dpt.categoryType.labelRes)),
    )
}

@Composable
private fun RowScope.dptCardActions(
    navigator: AppNavigator,
    viewModel: DptViewModel,
    category: MainCategoryWithSubcategories,
) {
    // The rate is matched against VatCategory entries by equality; when no entry equals it, the
    // Text still appears but with an empty string.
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

    // This button does not delete anything itself: it only marks the department as selected, which
    // makes DptScreen show the confirmation dialog.
    IconButton(onClick = { selectCategory(viewModel, category) }) {
        leadingIconSpacedLambda()
    }
}

@Composable
private fun RowScope.dptTopBar(
    viewModel: DptViewModel,
    navigator: AppNavigator,
) {
    // rememberSaveable keeps whether the search is open across configuration changes; the same
    // state object goes to SubcategoryField, whose close and edit buttons flip it.
    val searchExpandedState = rememberSaveable { newBooleanState() }
    val focusRequester = remember { FocusRequester() }

    // Keyed on the flag, so focus is requested each time the search opens; SubcategoryField also
    // asks for focus when its field enters composition.
    LaunchedEffect(searchExpandedState.value) {
        if (searchExpandedState.value) {
            focusRequester.requestFocus()
        }
    }

    // Both branches sit in a fixed 56dp height, so the row height stays the same while crossfading
    // between the collapsed icon and the text field.
    Crossfade(
        targetState = searchExpandedState.value,
        modifier = Modifier.height(56.dp),
    ) { expanded ->
        SubcategoryField(focusRequester, viewModel.queryState, searchExpandedState, expanded)
    }

    // The weighted spacer takes the free width and pushes the add button to the row's end.
    Spacer(Modifier.weight(1f))

    // The add button follows the same flag, so it becomes a plain icon while the search field is
    // open.
    AnimatedContent(
        targetState = searchExpandedState.value,
        label = "ActionIconButton",
    ) { expanded ->
        dptActionButton(navigator, viewModel, expanded)
    }
}

/**
 * Only the highlighted department gets the theme's selected container colour, chosen by the system
 * dark setting; every other row uses Color.k().
 */
@Composable
private fun dptCardColors(
    viewModel: DptViewModel,
    category: MainCategoryWithSubcategories,
): CardColors = CardDefaults.cardColors(
    containerColor = if (viewModel.getHighlighted() == category.mainCategory) {
        if (isSystemInDarkTheme()) AppTheme.selectedCardDark else AppTheme.selectedCardLight
    } else {
        Color.k()
    },
)

private fun createEmptyTextState(): MutableState<String> = mutableStateOf("")

// Keeps only named subcategories, each paired with its items (or an empty list).
private fun saveSubcategories(
    viewModel: UpsertDptViewModel,
    subcategoryItems: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>,
) {
    // With subcategories [A "Drinks", B "", C "Food"] and a map holding A -> [1, 2] but nothing
    // for C, save receives [(A, [1, 2]), (C, [])]; B is dropped together with any PLUs linked to
    // it.
    viewModel.save(
        viewModel.subcategories
            .filter { it.description.isNotBlank() }
            .map { subcategory -> subcategory to (subcategoryItems[subcategory] ?: ArrayList()) },
    )
}

// Read-only fields ignore typed text.
private fun ignoreTextChange(text: String) = Unit

internal fun updateDptName(viewModel: UpsertDptViewModel, value: TextFieldValue) {
    // copy keeps the cursor and composition range of the typed value and replaces only the text
    // with its normalized form.
    viewModel.updateName(value.copy(text = value.text.normalizeText()))
}

private fun toggleVatMenu(viewModel: UpsertDptViewModel, expanded: Boolean) {
    // The requested state is ignored and the stored flag is flipped, so each anchor tap opens a
    // closed menu or closes an open one.
    viewModel.updateVatMenuExpanded(!viewModel.vatMenuExpanded)
}

private fun ignoreVatTextChange(text: String) = Unit

private fun dismissVatMenu(viewModel: UpsertDptViewModel) {
    // Used as the menu's onDismissRequest, e.g. for a tap outside it; it only clears the flag.
    viewModel.updateVatMenuExpanded(false)
}

private fun selectVatRate(viewModel: UpsertDptViewModel, vatRate: VatCategory) {
    viewModel.updateVatRate(vatRate)
    // Picking VAT_0 also resets the exemption to NoVatExemption, so the exemption box that
    // DptVatSection shows for VAT_0 starts from that value; other rates leave the exemption
    // untouched.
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
    // Offers viewModel.vatRates in that list's order, while DptPriceTierField looks its label up
    // in VatCategory.entries.
    for (vatRate in viewModel.vatRates) {
        DropdownMenuItem(
            text = { vatRateText(vatRate) },
            onClick = { selectVatRate(viewModel, vatRate) },
        )
    }
}

private fun toggleMeasureUnitMenu(viewModel: UpsertDptViewModel, expanded: Boolean) {
    // Same flip as toggleVatMenu: the requested value is ignored and measureUnitMenuExpanded is
    // inverted.
    viewModel.updateMeasureUnitMenuExpanded(!viewModel.measureUnitMenuExpanded)
}

private fun ignoreMeasureUnitTextChange(text: String) = Unit

private fun dismissMeasureUnitMenu(viewModel: UpsertDptViewModel) {
    viewModel.updateMeasureUnitMenuExpanded(false)
}

private fun selectMeasureUnit(viewModel: UpsertDptViewModel, measureUnit: MyDataCategories) {
    viewModel.updateMeasureUnit(measureUnit)
    // Unlike selectVatRate, choosing a category changes no other field before the menu collapses.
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





/**
 * Builds one menu item per MyDataCategories entry in declaration order. Each click lambda is
 * remembered per form state and ordinal, so it is rebuilt only when either of them changes.
 */
@Composable
private fun addCategoryOptions(formState: DptFormState, scope: ColumnScope) {
    for (category in MyDataCategories.entries) {
        DropdownMenuItem(
            text = { measureUnitText(category) },
            onClick = remember(formState, category.ordinal) { { selectMeasureUnit(formState, category) } },
        )
    }
}

// Flips the menu state regardless of the requested value.
private fun toggleVatExemptionMenu(
    formState: DptFormState,
    expanded: Boolean,
) {
    formState.setVatExemptionExpanded(!formState.isVatExemptionExpanded())
}

private fun ignoreText(value: String) {}

private fun dismissVatExemptionMenu(formState: DptFormState) {
    formState.setVatExemptionExpanded(false)
}

private fun selectVatExemption(
    formState: DptFormState,
    option: VatExemptionCategory,
) {
    formState.setVatExemption(option)
    formState.setVatExemptionExpanded(false)
}

@Composable
private fun VatExemptionLabel(option: VatExemptionCategory) {
    Text(
        text = stringResource(option.label()),
    )
}

@Composable
private fun VatExemptionTrailingIcon(formState: DptFormState) {
    ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = formState.isVatExemptionExpanded(),
    )
}

@Composable
private fun addVatExemptionOptions(formState: DptFormState, scope: ColumnScope) {
    // Lists every VatExemptionCategory entry in declaration order, so that order decides the menu order.
    for (option in VatExemptionCategory.entries) {
        DropdownMenuItem(
            text = { VatExemptionLabel(option = option) },
            onClick = remember(formState, option.ordinal) { { selectVatExemption(formState, option) } },
        )
    }
}

@Composable
private fun DptVatExemptionField(formState: DptFormState, fieldScope: ExposedDropdownMenuBoxScope) {
    // The field is read-only and serves as the menu anchor; ignoreText discards any text, and the
    // remembered lambda keeps one instance across recompositions.
    OutlinedTextField(
        value = stringResource(formState.vatExemption().label()),
        onValueChange = remember { { value: String -> ignoreText(value) } },
        modifier = with(fieldScope) {
            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.b(), true)
        },
        readOnly = true,
        label = AppTheme.vatExemptionLabel(),
        trailingIcon = {
            VatExemptionTrailingIcon(formState = formState)
        },
        singleLine = true,
    )
    // exposedDropdownSize(true) makes the menu as wide as the anchor field; dismissing goes
    // through dismissVatExemptionMenu, which only clears the flag.
    fieldScope.ExposedDropdownMenu(
        expanded = formState.isVatExemptionExpanded(),
        onDismissRequest = remember(formState) { { dismissVatExemptionMenu(formState) } },
        modifier = with(fieldScope) { Modifier.exposedDropdownSize(true) },
    ) { addVatExemptionOptions(formState, this) }
}

@Composable
private fun DptPriceTierField(formState: DptFormState, fieldScope: ExposedDropdownMenuBoxScope) {
    // The label comes from formState.priceTier() matched in VatCategory.entries and is empty when
    // nothing matches; the open flag is vatMenuExpanded, the one DptVatSection toggles.
    val label = VatCategory.entries.firstOrNull { it == formState.priceTier() }?.labelRes?.let { stringResource(it) } ?: ""
    OutlinedTextField(
        value = label,
        onValueChange = remember { { value: String -> ignoreVatTextChange(value) } },
        modifier = with(fieldScope) {
            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.b(), true)
        },
        readOnly = true,
        label = AppTheme.priceTierLabel(),
        trailingIcon = {
            vatMenuTrailingIcon(formState)
        },
        singleLine = true,
    )
    fieldScope.ExposedDropdownMenu(
        expanded = formState.vatMenuExpanded,
        onDismissRequest = remember(formState) { { dismissVatMenu(formState) } },
        modifier = with(fieldScope) { Modifier.exposedDropdownSize(true) },
    ) { vatRateItems(formState) }
}

@Composable
private fun DptUnitField(formState: DptFormState, fieldScope: ExposedDropdownMenuBoxScope) {
    // Shows the label of formState.category(); the menu's items come from addCategoryOptions and
    // each one calls selectMeasureUnit.
    OutlinedTextField(
        value = stringResource(formState.category().labelRes),
        onValueChange = remember { { value: String -> ignoreMeasureUnitTextChange(value) } },
        modifier = with(fieldScope) {
            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.b(), true)
        },
        readOnly = true,
        label = AppTheme.categoryLabel(),
        trailingIcon = {
            measureUnitTrailingIcon(formState)
        },
        singleLine = true,
    )
    fieldScope.ExposedDropdownMenu(
        expanded = formState.measureUnitMenuExpanded,
        onDismissRequest = remember(formState) { { dismissMeasureUnitMenu(formState) } },
        modifier = with(fieldScope) { Modifier.exposedDropdownSize(true) },
    ) { addCategoryOptions(formState, this) }
}

@Composable
private fun DptVatExemptionBox(formState: DptFormState, visibilityScope: AnimatedVisibilityScope) {
    // Every expand request routes through toggleVatExemptionMenu, which drives the flag shared with the
    // menu.
    ExposedDropdownMenuBox(
        expanded = formState.isVatExemptionExpanded(),
        onExpandedChange = remember(formState) { { expanded: Boolean -> toggleVatExemptionMenu(formState, expanded) } },
    ) {
        DptVatExemptionField(formState = formState, fieldScope = this)
    }
}

// DPT screen helpers: the VAT dropdown row, the decimal input handlers,
// and the subcategory list with its rename, select and delete actions.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowScope.DptVatSection(state: DptFormState) {
    // Both boxes share the width left after the exemption box in a 1:4 ratio, e.g. 100dp and 400dp
    // out of 500dp.
    ExposedDropdownMenuBox(
        expanded = state.vatMenuExpanded,
        onExpandedChange = remember(state) { { expanded: Boolean -> toggleVatMenu(state, expanded) } },
        modifier = Modifier.weight(0.2f)
    ) { DptPriceTierField(state, this) }
    ExposedDropdownMenuBox(
        expanded = state.measureUnitMenuExpanded,
        onExpandedChange = remember(state) { { expanded: Boolean -> toggleMeasureUnitMenu(state, expanded) } },
        modifier = Modifier.weight(0.8f)
    ) { DptUnitField(state, this) }
    // The exemption box animates in and out as priceTier switches to and from VAT_0.
    AnimatedVisibility(
        visible = state.priceTier == VatCategory.VAT_0
    ) {
        DptVatExemptionBox(state, this)
    }
}

// ---------------------------------------------------------------------------
// Decimal input handlers: commas become dots, only digits and a single dot
// are kept, with at most six integer and two fraction digits.
// ---------------------------------------------------------------------------

internal fun applyPriceInput(state: DptFormState, newValue: TextFieldValue) {
    // Filtering runs before any check, so pasted text like "1,5 €" first becomes "1.5".
    val filtered = newValue.text.replace(",", ".")
        .filter { it.isDigit() || it == '.' }
    val parts = filtered.split(".")
    // More than one dot rejects the whole edit and the field keeps its previous value, e.g. when a
    // second dot is typed into "1.5".
    if (filtered.count { it == '.' } > 1) return
    when {
        // A leading dot gets a zero prefix and the selection moves right by one to follow the
        // added character, e.g. ".5" with the cursor at 2 becomes "0.5" with the cursor at 3.
        parts.size == 2 && parts[0].isBlank() -> {
            state.priceInput = newValue.copy(text = "0$filtered", selection = TextRange(start = newValue.selection.start + 1, end = newValue.selection.end + 1))
        }
        // A leading zero before more integer digits is dropped and the selection moves left, not
        // below 0, e.g. "05" with the cursor at 2 becomes "5" at 1; "0.5" is left alone because
        // its integer part is one character.
        parts[0].length > 1 && parts[0].startsWith("0") -> {
            state.priceInput = newValue.copy(text = filtered.drop(1), selection = TextRange(start = (newValue.selection.start - 1).coerceAtLeast(0), end = (newValue.selection.end - 1).coerceAtLeast(0)))
        }
        else -> {
            // Here the edit is stored only within the limits: "123456.78" is kept, while "1234567"
            // or "1.234" is refused and the old value stays; an empty field splits into [""] and
            // is stored as empty text.
            val decimal = if (1 < parts.size) parts[1] else ""
            if (decimal.length <= 2 && parts[0].length <= 6) {
                state.priceInput = newValue.copy(text = filtered)
            }
        }
    }
}

/**
 * Applies the same rules as applyPriceInput but writes maxPriceInput, e.g. "0,50" is stored as
 * "0.50"; a change to one handler needs the same change in the other for both fields to behave
 * alike.
 */
internal fun applyMaxPriceInput(state: DptFormState, newValue: TextFieldValue) {
    val raw = newValue.text.replace(",", ".")
    val filtered = raw.filter { it.isDigit() || it == '.' }
    val parts = filtered.split(".")
    if (filtered.count { it == '.' } > 1) return
    when {
        parts.size == 2 && parts[0].isBlank() -> {
            state.maxPriceInput = newValue.copy(text = "0$filtered", selection = TextRange(start = newValue.selection.start + 1, end = newValue.selection.end + 1))
        }
        parts[0].length > 1 && parts[0].startsWith("0") -> {
            state.maxPriceInput = newValue.copy(text = filtered.drop(1), selection = TextRange(start = (newValue.selection.start - 1).coerceAtLeast(0), end = (newValue.selection.end - 1).coerceAtLeast(0)))
        }
        else -> {
            val decimal = if (1 < parts.size) parts[1] else ""
            if (decimal.length <= 2 && parts[0].length <= 6) {
                state.maxPriceInput = newValue.copy(text = filtered)
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Actions on the subcategory list.
// ---------------------------------------------------------------------------

private fun renameSubcategory(state: DptFormState,index: Int, subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>, newDescription: String) {
    val oldItem = state.subcategories[index]
    val newItem = oldItem.copy(description = newDescription)
    // The map is keyed by the Subcategory value, so the renamed copy is a different key; the list
    // under the old value is moved to the new one, and if the old value had no entry none is
    // created.
    subcategoryNameMap.remove(oldItem)?.let { subcategoryNameMap[newItem] = it }
    // The list entry is replaced after the map holds the new key, so both again refer to the same
    // Subcategory value.
    state.subcategories[index] = newItem
}

private fun selectSubcategory(state: DptFormState,index: Int, subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>) {
    // Records the position and copies the PLU ids of that subcategory into
    // selectedSubcategoryItems, so later edits to the copy do not change the map's list.
    state.selectedSubcategoryIndex = index
    val selectedSubcategory = state.subcategories[index]
    state.selectedSubcategoryItems.clear()
    state.selectedSubcategoryItems.addAll(subcategoryNameMap[selectedSubcategory] ?: emptyList())
}

private fun deleteSubcategory(state: DptFormState,index: Int, subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>) {
    // The map entry is removed first, while the Subcategory is still at index, because after
    // removeAt that position holds the next one.
    subcategoryNameMap.remove(state.subcategories[index])
    state.subcategories.removeAt(index)
    // With the selection at 3, deleting 1 moves it to 2, deleting 3 clears it, and deleting 5
    // leaves it at 3.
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
    subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>
) {
    Row {
        val subcategoryName = state.subcategories[i].description
        // A blank name disables the check button, so an unnamed subcategory cannot be selected;
        // the delete button works in both cases.
        val isSelected = subcategoryName.isNotBlank()
        IconButton(
            onClick = remember(state, i, subcategoryNameMap) { { selectSubcategory(state, i, subcategoryNameMap) } },
            enabled = isSelected,
            content = checkIconLambda
        )
        IconButton(
            onClick = remember(state, i, subcategoryNameMap) { { deleteSubcategory(state, i, subcategoryNameMap) } },
            content = outlinedDeleteIconLambda
        )
    }
}

internal fun addSubcategory(state: DptFormState,subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>) {
    val items = state.subcategories
    // A new subcategory starts blank, tied to the form's departmentId, and gets an empty list in
    // the map at once, so selectSubcategory and saveSubcategories find an entry for it; until
    // named it shows as an error and is left out of the save.
    val item = Subcategory(description = "", departmentID = state.departmentId)
    items.add(item)
    subcategoryNameMap[item] = mutableStateListOf()
}

@Composable
internal fun buildSubcategoryList(
    scrollState: ScrollState,
    state: DptFormState,
    subcategoryNameMap: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>
) {
    Column(
        modifier = Modifier.desktopVerticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each row's lambdas are remembered with its index as a key, so after a deletion the rows
        // below get lambdas bound to their new positions.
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

@Composable
private fun DptToggleRows(
	form: DptFormState,
	scope: ColumnScope
) {
	// Each switch writes straight into a form flag through a setter and reads the same flag back
	// as its value; the dividers separate the three rows.
	textWithSwitch(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 8.dp), text = stringResource(Res.string.available), onValueChange = { value ->
		setAvailable(form, value)
	}, value = form.available)
	HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
	textWithSwitch(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 8.dp), text = stringResource(Res.string.closesReceipt), onValueChange = { value ->
		setClosesReceipt(form, value)
	}, value = form.closeReceipt)
	HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
	textWithSwitch(modifier = Modifier
		.fillMaxWidth()
		.padding(horizontal = 8.dp), text = stringResource(Res.string.sosk), onValueChange = { value ->
		setSubjectToTax(form, value)
	}, value = form.subjectToTax)
}

private fun clearSelection(form: DptFormState) {
	// Resets the PLU picker's pending selection; UpsertDpt calls this when its dialog is
	// dismissed.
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
private fun disableFocus(properties: FocusProperties) {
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
	IconButton(onClick = { setFlagFalse(expandedState) }, modifier = Modifier.focusProperties { disableFocus(this) }) {
		Icon(Icons.Default.Close, contentDescription = null)
	}
}

// Moves the selected items into the chosen subcategory and removes them from every other one.
private fun assignSelectionToSubcategory(
	form: DptFormState,
	index: Int,
	assignments: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>
) {
	val subcategory = form.subcategories.getOrNull(index)
	// An index outside subcategories turns the whole call into a no-op, leaving the selection in
	// place.
	if (subcategory != null) {
		// With {A: [1, 2], B: [3]} and selected [2, 3] assigned to A, B becomes [] and A becomes
		// exactly [2, 3], so PLU 1 is no longer linked to any subcategory.
		for ((key, value) in assignments) {
			if (key != subcategory) {
				value.removeAll(form.selectedItems)
			}
		}
		// The target's list is replaced by a copy of the selection rather than merged with it, and
		// the copy is taken before selectedItems is cleared below.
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
	// Serves both the department list search and the PLU search; expandedState is the caller's
	// flag, so the close and edit buttons open and close the field for the caller too.
	if (expanded) {
		// Focus the field as soon as it is shown.
		LaunchedEffect(Unit) {
			focusRequester.requestFocus()
		}
		// The clear button appears only while the query has non-blank text, and clearing empties
		// the query without closing the field.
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
	// Both variants share onClick and are enabled only while the department name is non-blank;
	// compact decides only between an icon button and a full button.
	if (compact) {
		IconButton(onClick = onClick, enabled = form.description.text.isNotBlank(), colors = IconButtonDefaults.iconButtonColors(containerColor = ColorPalette.onSecondaryContainer, contentColor = Color.White)) {
			Icon(Icons.Default.Check, contentDescription = null)
		}
	} else {
		Button(onClick = onClick, enabled = form.description.text.isNotBlank(), colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.onSecondaryContainer, contentColor = Color.White)) {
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

// Sections of the department upsert form.
@Composable
private fun UpsertDptSections(
    form: DptFormState,
    maxDepartmentId: State<Int?>,
    selection: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>,
) {
    // The four cards appear in this order, and the subcategory card alone has a fixed 320dp
    // height.
    SectionCard(Modifier.padding(horizontal = 8.dp), "General Info") {
        DptIdentityFields(form, maxDepartmentId, this)
    }
    SectionCard(Modifier.padding(horizontal = 8.dp), stringResource(Res.string.dpt_details_title)) {
        DptPriceFields(form, this)
    }
    SectionCard(
        Modifier.height(320.dp).padding(horizontal = 8.dp),
        stringResource(Res.string.subcategories_title),
    ) {
        RenderEntries(form, selection, this)
    }
    SectionCard(
        Modifier.padding(horizontal = 8.dp).padding(bottom = 8.dp),
        stringResource(Res.string.dpt_options_title),
    ) {
        DptToggleRows(form, this)
    }
}

@Composable
private fun PluSearchBar(
    query: MutableState<String>,
    form: DptFormState,
    index: Int,
    selection: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>,
) {
    val searchActive = rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // snapshotFlow emits the current value first, so the query is also cleared when the bar first
    // appears, and again each time the search turns inactive.
    LaunchedEffect(Unit) {
        // Closing the search clears the query.
        snapshotFlow { searchActive.value }.collect { active ->
            if (!active) query.value = ""
        }
    }
    HeaderCard {
        PluSearchBarContent(form, index, selection, searchActive, focusRequester, query)
    }
}

@Composable
private fun PluSearchBarContent(
    form: DptFormState,
    index: Int,
    selection: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>,
    searchActive: MutableState<Boolean>,
    focusRequester: FocusRequester,
    query: MutableState<String>,
) {
    Text(stringResource(Res.string.plus_title), style = MaterialTheme.typography.titleLarge)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Crossfade(targetState = searchActive.value, modifier = Modifier.height(56.dp)) { active ->
            SubcategoryField(focusRequester, query, searchActive, active)
        }
        // Confirming moves the picked PLUs into the subcategory at index and clears the pick.
        val onConfirm = { assignSelectionToSubcategory(form, index, selection) }
        // Compact layouts get a smaller action button.
        AnimatedContent(targetState = LocalWindowSizeClass.current <= WindowSizeClass.MEDIUM) { compact ->
            ActionButton(form, onConfirm, this, compact)
        }
    }
}

@Composable
private fun PluGrid(
    query: MutableState<String>,
    form: DptFormState,
    plus: State<List<PluWithDepartment>>,
) {
    // remember has no keys, yet the derived list follows new results and typing because it reads
    // plus.value and query.value, both snapshot State; e.g. query "cola" keeps "Coca-Cola" since
    // matching ignores case, and a blank query keeps every PLU.
    val filtered by remember {
        derivedStateOf {
            plus.value.filter { plu ->
                query.value.isBlank() || plu.description.contains(query.value, ignoreCase = true)
            }
        }
    }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(250.dp),
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The message spans the full grid row; with a blank query the result list itself is empty,
        // otherwise the query matched nothing.
        if (filtered.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(
                    stringResource(
                        if (query.value.isBlank()) Res.string.no_plus else Res.string.no_matching_plus
                    ),
                    Modifier.fillMaxWidth().padding(16.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The sort uses String ordering on description, so "Zebra" comes before "apple"; grid
        // items are indexed into this sorted list, not into filtered.
        val sorted = filtered.sortedBy { it.description }; items(sorted.size) { index ->
            with(PluGridItemContent(sorted, form)) { invoke(index) }
        }
    }
}

// The department list's navigation and selection: the row opens the department in the details, the
// row's delete button selects it for the delete dialog.
private fun openDptDetails(navigator: DestinationBackStack, category: MainCategoryWithSubcategories) {
    // The DptDetails destination carries the whole category together with its subcategories.
    navigator.navigateTo(Destinations.DptDetails(category))
}

private fun openDptDetailsAndSelect(navigator: DestinationBackStack, viewModel: CategoryViewModel, category: MainCategoryWithSubcategories) {
    openDptDetails(navigator, category)
    // Navigation comes first, then the highlight is set; DptScreen's effect clears it once the Dpt
    // destination is current again.
    viewModel.setHighlighted(category.mainCategory)
}

private fun selectCategory(viewModel: CategoryViewModel, category: MainCategoryWithSubcategories) {
    viewModel.setSelected(category.mainCategory)
}

private fun clearSelectedDpt(viewModel: CategoryViewModel) {
    viewModel.setSelected(null)
}

private fun deleteSelectedDpt(viewModel: CategoryViewModel, dpt: DPT, navigator: DestinationBackStack) {
    viewModel.deselect(dpt, navigator)
    viewModel.setSelected(null)
}

@Composable
private fun DptDialogTitle() = subtitleTextLambda()

@Composable
private fun DptSummary(dpt: DPT) {
    // The department's description fills the confirmation string's argument.
    Text(stringResource(Res.string.deleteDptConfirmation, dpt.description))
}

// The list's add button: an icon while the search is open, the labelled button otherwise. A new
// department has id 0.
@Composable
private fun dptActionButton(navigator: DestinationBackStack, viewModel: CategoryViewModel, expanded: Boolean) {
    // Clearing the highlight leaves no list row tinted while the new department is open in the
    // details.
    val onAdd = {
        openDptDetails(navigator, MainCategoryWithSubcategories(DPT(id = 0), emptyList()))
        viewModel.setHighlighted(null)
    }
    if (expanded) IconButton(onClick = onAdd, content = addIconLambda)
    else Button(onClick = onAdd, content = addNewRowLambda)
}

/**
 * These setters write the form flags that DptToggleRows' switches read back as their values.
 */
private fun setAvailable(form: DptFormState, value: Boolean) { form.available = value }

private fun setClosesReceipt(form: DptFormState, value: Boolean) { form.closeReceipt = value }

private fun setSubjectToTax(form: DptFormState, value: Boolean) { form.subjectToTax = value }

/**
 * Reads and writes of the search text go through these two helpers, used by SubcategoryField,
 * clearText and setText.
 */
private fun getSearchQuery(searchQuery: MutableState<String>): String = searchQuery.value

private fun setSearchQuery(searchQuery: MutableState<String>, value: String) { searchQuery.value = value }
