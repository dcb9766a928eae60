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

@Composable
fun DptScreen(
    categoryViewModel: CategoryViewModel = koinViewModel(),
    navigator: DestinationBackStack = koinInject(),
){
    // The flow is remembered so recomposition keeps one collection instead of restarting it.
    val highlighted by remember { categoryViewModel.getHighlighted() }.collectAsStateWithLifecycle()

    // Clear the highlight whenever the DPT destination becomes current.
    LaunchedEffect(navigator.getCurrentDestination()) {
        when(navigator.getCurrentDestination()){
            is Destinations.Dpt -> {
                categoryViewModel.setHighlighted(null)
            }
            else->{

            }
        }
    }

    val categoryList = highlighted
    val onCategoryClick = {category: MainCategoryWithSubcategories ->
        openDptDetailsAndSelect(navigator,categoryViewModel,category)
    }

    ItemList(
        items = categoryList,
        onItemClick = onCategoryClick,
        itemLabel = { category -> categoryLabel(categoryViewModel, category) },
        itemTrailingContent = { category -> CategoryRowActions(navigator, categoryViewModel, category) },
        actions = { DptScreenActions(categoryViewModel, navigator) },
        itemColors = { category -> categoryColors(categoryViewModel, category) },
    )

    val selectedCategory = categoryViewModel.getSelected()

    // The dialog shows only while a selection exists. Dismissing clears the selection, and
    // confirming opens its details.
    selectedCategory ?.let{
        val onClearSelected = {
            clearSelectedDpt(categoryViewModel)
        }
        val onEditSelected = {
            openSelectedDptDetails(categoryViewModel, selectedCategory, navigator)
        }
        ConfirmDialog(
            title = { DptDialogTitle() },
            text = { DptSummary(selectedCategory) },
            onDismissRequest = onClearSelected,
            onConfirm = onEditSelected,
        )
    }
}


@Composable
fun UpsertDpt(
    dptFormState : DptFormState = koinViewModel(),
    ){
    val description by remember { dptFormState.getDescription() }.collectAsStateWithLifecycle()
    val price by remember { dptFormState.getPrice() }.collectAsStateWithLifecycle()
    val vatRate by remember { dptFormState.getVatRate() }.collectAsStateWithLifecycle()
    // Saveable, so the expanded state survives configuration change and recreation.
    val unlinkedCurrentlyExpanded = rememberSaveable { mutableStateOf(false) }

    // Group the linked PLUs by the subcategory they belong to.
    val currentLinkedModels = remember(vatRate){
        // Rebuilt only when vatRate emits, so edits made to these lists are replaced on the next
        // emission. Subcategories are read here but are not a key. Every subcategory gets an
        // entry: if two vatRate items carry its id it holds two PLUs, and with no match it holds
        // an empty list.
        val linkedModels = mutableStateMapOf<Subcategory, SnapshotStateList<PLU>>()
        for (subcategory in dptFormState.getSubcategories()) {
            linkedModels[subcategory] = vatRate
                .filter { it.subcategoryId == subcategory.id }
                .map { it.plu }
                .toMutableStateList()
        }
        linkedModels
    }

    val onSubmit = { buildSubcategoryPairs(dptFormState, currentLinkedModels) }

    // Submit stays disabled while price is Loading or the draft name is empty or whitespace.
    val canSubmit = dptFormState.getDraft().name.isNotBlank() && price != UiState.Idle

    DetailPaneLayout(
        onSave = onSubmit,
        saveEnabled = canSubmit,
    ) {
        DptFormFields(dptFormState, description, currentLinkedModels)
    }

    // The dialog exists only while an editing subcategory id is set. Closing it is expected to
    // clear that id.
    dptFormState.getEditingSubcategoryId()?.let { subcategoryId ->
        val dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
        // Back press dismisses, but a tap outside does not. The content sets its own width instead
        // of the platform default.
        val onDismiss = { closeSubcategoryDialog(dptFormState) }
        FormDialog(
            onDismissRequest = onDismiss,
            title = { SubcategoryDialogHeader(unlinkedCurrentlyExpanded, dptFormState, subcategoryId, currentLinkedModels) },
            properties = dialogProperties,
        ) {
            SubcategoryPicker(unlinkedCurrentlyExpanded, dptFormState, vatRate)
        }
    }
}
