/*
 * Shows the paged PLU list with search, add, delete and favorite actions, driven by
 * PriceLookupViewModel and the navigation back stack. The search query in the view model is the
 * key for a new paging flow, which feeds ListPane. A row click navigates to ItemDetails and sets
 * editingPlu. The selected row then gets a white title and the highlight card color, and returning
 * to Items clears it. Delete only sets pluToDelete, and the ConfirmDialog at the end does the
 * deletion. Whether the search field is shown is local saveable state.
 */
package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.c.a.b.I
import androidx.compose.c.a.b.J
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.branotro.nrskmp.components.ActionButton
import com.branotro.nrskmp.components.ConfirmDialog
import com.branotro.nrskmp.components.CustomOutlinedTextField
import com.branotro.nrskmp.components.DetailPaneLayout
import com.branotro.nrskmp.components.SmallScreenField
import com.branotro.nrskmp.components.ListPane
import com.branotro.nrskmp.components.SectionCard
import com.branotro.nrskmp.components.TextWithCheckbox
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.enumClasses.StockMode
import com.branotro.nrskmp.core.models.enums.WindowSizeClass
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.core.pricing.PluDetailViewModel
import com.branotro.nrskmp.core.pricing.PriceLookupViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import app.resources.Res
import app.resources.deletePluConfirmation
import app.resources.foodstamps
import app.resources.in_stock_price
import app.resources.no_subcategory
import app.resources.on_sale_price
import app.resources.options
import app.resources.price_1
import app.resources.price_2
import app.resources.price_value
import com.branotro.nrskmp.core.models.enumClasses.label
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import java.math.BigDecimal
import java.text.Normalizer
import java.util.Locale
import theme.AppColors
import theme.LocalWindowSizeClass
import org.koin.compose.viewmodel.koinViewModel

/**
 * By default the view model comes from Koin's view-model scope and the back stack from plain Koin
 * injection.
 */
@Composable
fun PriceLookupListPane(
    viewModel: PriceLookupViewModel = koinViewModel(),
    backStack: DestinationBackStack = koinInject()
) {
    // This value keys the pager below; the lambda there reads the same text again, which equals
    // this value whenever the key changes.
    val searchText = viewModel.searchQuery.text
    // The paging flow is rebuilt only when the search text changes. Keying on searchText makes
    // each new query start a fresh pager.
    val plus = remember(searchText) { viewModel.pluFlow(viewModel.searchQuery.text) }.collectAsLazyPagingItems()

    // Used as the effect key, so the effect runs on first composition and again each time the
    // destination changes.
    val currentDestination = backStack.currentDestination
    // On returning to Items the selection is cleared, which drops the highlight from the
    // previously opened PLU.
    LaunchedEffect(currentDestination) {
        // Because it also runs on first composition, opening the list clears any selection that
        // was left over.
        if (backStack.currentDestination is Destinations.Items) {
            // This is the same call the add buttons make, so no card matches editingPlu and none
            // is highlighted.
            viewModel.selectPlu(null)
        }
    }

    // A row click opens the PLU details and marks it selected, so its text and card color change.
    ListPane(
        items = plus,
        onItemClick = { item ->
            val plu = item.plu
            backStack.navigateTo(Destinations.ItemDetails(plu))
            viewModel.selectPlu(plu)
        },
        buildItemPrimaryInfoRows = { item ->
            val plu = item.plu
            val dpt = item.mainCategory
            val subcategory = item.subCategory
            listOf(
                SmallScreenField(
                    title = plu.description,
                    titleColor = if (viewModel.editingPlu == plu) Color.White else Color.Unspecified
                ),
                SmallScreenField(
                    title = "%s %s".format(dpt.description, subcategory?.description?.let { ", %s".format(it) } ?: "")
                )
            )
        },
        itemActions = { item ->
            val plu = item.plu
            Text(
                text = stringResource(Res.string.price_value, plu.price),
                modifier = Modifier.padding(start = 8.dp)
            )
            // on small windows the details are opened from an extra button
            if (LocalWindowSizeClass.current <= WindowSizeClass.MEDIUM) {
                // This opens the same details destination as a row click, but does not change the
                // selection.
                IconButton(onClick = { backStack.navigateTo(Destinations.ItemDetails(plu)) }) {
                    // The icon has no content description, so only the button's position tells its
                    // purpose.
                    Icon(Icons.Filled.Edit, contentDescription = null)
                }
            }
            IconButton(onClick = { viewModel.setPluToDelete(plu) }) {
                // This only records the PLU to delete; the confirmation dialog below does the
                // deletion.
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        },
        itemTrailingContent = { item ->
            val plu = item.plu
            IconButton(
                onClick = { viewModel.toggleFavorite(plu) },
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = if (plu.favorite) Color.Red else LocalContentColor.current
                )
            ) {
                // The filled heart and the red tint both follow plu.favorite, so they always
                // change together.
                Icon(if (plu.favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
            }
        },
        topBarContent = {
            var searchVisible by rememberSaveable { mutableStateOf(false) }
            val focusRequester = remember { FocusRequester() }

            LaunchedEffect(searchVisible) {
                // Focus is requested each time the search field is shown, so typing can start at
                // once.
                if (searchVisible) {
                    // This only runs after searchVisible becomes true, when the Crossfade shows
                    // the field that carries this requester.
                    focusRequester.requestFocus()
                }
            }

            Crossfade(targetState = searchVisible, modifier = Modifier.height(56.dp)) { visible ->
                if (visible) {
                    // The field shows viewModel.searchQuery, so a refused edit leaves it
                    // unchanged. For example, "café" is stored as "CAFE", while "a/b" or a 51st
                    // character is dropped.
                    OutlinedTextField(
                        value = viewModel.searchQuery,
                        onValueChange = { value ->
                            if (!Regex("/|\\p{Sc}").containsMatchIn(value.text) && value.text.length <= 50) {
                                // Search text gets the same filtering as the name field: "/" and
                                // currency symbols are refused, input is capped at 50 characters,
                                // and accents are stripped after uppercasing. Unlike the name, it
                                // is not trimmed.
                                viewModel.onSearchQueryChange(
                                    value.copy(
                                        text = Regex("\\p{InCombiningDiacriticalMarks}").replace(
                                            Normalizer.normalize(value.text.uppercase(), Normalizer.Form.NFD),
                                            ""
                                        )
                                    )
                                )
                            }
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .padding(start = 4.dp)
                            .width(280.dp),
                        textStyle = MaterialTheme.typography.bodyMedium,
                        placeholder = { Text("Search") },
                        leadingIcon = {
                            IconButton(onClick = { searchVisible = false }) {
                                // Hiding the field does not clear the query, so the list stays
                                // filtered.
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        trailingIcon = if (viewModel.searchQuery.text.isNotEmpty()) {
                            {
                                // The clear button cannot take focus, so focus stays in the search
                                // field after clearing.
                                IconButton(
                                    onClick = { viewModel.onSearchQueryChange(TextFieldValue("")) },
                                    modifier = Modifier.focusProperties { canFocus = false }
                                ) {
                                    // Clearing also changes searchText, so the pager is rebuilt
                                    // for an empty query and this button disappears.
                                    Icon(Icons.Filled.Close, contentDescription = null)
                                }
                            }
                        } else {
                            // An empty query has nothing to clear, so the trailing slot is left
                            // out.
                            null
                        },
                        singleLine = true,
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    // The box has the same 56dp height as the Crossfade, so the search button is
                    // vertically centered and the bar keeps its height in both states.
                    Box(
                        modifier = Modifier.height(56.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // In this branch searchVisible is normally false, so the toggle opens the
                        // field and the effect above then focuses it.
                        IconButton(
                            onClick = { searchVisible = !searchVisible },
                            modifier = Modifier.padding(start = 4.dp)
                        ) {
                            // The choice reads searchVisible, not the crossfade's visible
                            // parameter, so the icon follows the current state even while this
                            // branch fades out.
                            Icon(if (!searchVisible) I.a(Icons.Filled) else J.a(Icons.Filled), contentDescription = null)
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            AnimatedContent(targetState = searchVisible, label = "ActionIconButton") { visible ->
                if (visible) {
                    // The 4dp vertical padding is added on top of the 56dp height here; the
                    // ActionButton in the other branch has 4dp padding on every side instead.
                    Box(
                        modifier = Modifier.padding(vertical = 4.dp).height(56.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Number 0 is what the details pane treats as a new PLU, and it shows the
                        // next number there. Selection is cleared so no row stays highlighted.
                        IconButton(
                            onClick = {
                                backStack.navigateTo(Destinations.ItemDetails(PLU(productId = 0, department = 1)))
                                viewModel.selectPlu(null)
                            }
                        ) {
                            // Like the Edit and Delete icons, it has no content description.
                            Icon(Icons.Filled.Add, contentDescription = null)
                        }
                    }
                } else {
                    // This does the same as the add button shown while searching; only its look
                    // differs.
                    ActionButton(
                        onClick = {
                            backStack.navigateTo(Destinations.ItemDetails(PLU(productId = 0, department = 1)))
                            viewModel.selectPlu(null)
                        },
                        modifier = Modifier.padding(4.dp).height(56.dp),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        // This button is shown only while search is hidden, and it takes the place
                        // of the icon button when searchVisible changes.
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
            }
        },
        itemColor = { item ->
            CardDefaults.cardColors(
                containerColor = if (viewModel.editingPlu == item.plu) {
                    // A selected card takes the theme-dependent highlight color; other cards use
                    // the default.
                    if (isSystemInDarkTheme()) AppColors.selectedDark else AppColors.selectedLight
                } else {
                    // Unselected cards pass Unspecified; editingPlu is compared with equals on
                    // each recomposition.
                    Color.Unspecified
                }
            )
        }
    )

    // The dialog is shown while pluToDelete is non-null. Both confirm and dismiss reset it to
    // null, and confirm deletes first.
    viewModel.pluToDelete?.let { plu ->
        ConfirmDialog(
            title = { Text("Delete") },
            text = { Text(stringResource(Res.string.deletePluConfirmation, plu.description)) },
            onDismissRequest = { viewModel.setPluToDelete(null) },
            onConfirm = {
                viewModel.deletePlu(plu, backStack)
                viewModel.setPluToDelete(null)
            }
        )
    }
}
