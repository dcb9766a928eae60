package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.Res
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
import com.branotro.nrskmp.core.pricing.DptFormState
import org.jetbrains.compose.resources.stringResource
import theme.LocalWindowSizeClass

// Sections of the department upsert form.
@Composable
private fun UpsertDptSections(
    form: DptFormState,
    generalInfo: State<*>,
    selection: SnapshotStateMap<Int, Boolean>,
) {
    SectionCard(Modifier.padding(horizontal = 8.dp), "General Info") {
        GeneralInfoFields(form, generalInfo)
    }
    SectionCard(Modifier.padding(horizontal = 8.dp), stringResource(Res.string.dpt_details_title)) {
        renderPairOfFields(form)
    }
    SectionCard(
        Modifier.height(320.dp).padding(horizontal = 8.dp),
        stringResource(Res.string.subcategories_title),
    ) {
        SubcategorySelection(form, selection)
    }
    SectionCard(
        Modifier.padding(horizontal = 8.dp).padding(bottom = 8.dp),
        stringResource(Res.string.dpt_options_title),
    ) {
        DptToggleRows(form)
    }
}

@Composable
private fun PluSearchBar(
    query: MutableState<String>,
    form: DptFormState,
    index: Int,
    selection: SnapshotStateMap<Int, Boolean>,
) {
    // rememberSaveable keeps the open/closed state across recreation. The focus requester is
    // rebuilt.
    val searchActive = rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // snapshotFlow emits the current value when collection starts, so the query is also cleared
    // whenever this bar enters composition with the search closed, not only when the search is
    // closed later.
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
    selection: SnapshotStateMap<Int, Boolean>,
    searchActive: MutableState<Boolean>,
    focusRequester: FocusRequester,
    query: MutableState<String>,
) {
    Text(stringResource(Res.string.plus_title), style = MaterialTheme.typography.titleLarge)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed height stops the row from resizing while the two field states cross-fade.
        Crossfade(targetState = searchActive.value, modifier = Modifier.height(56.dp)) { active ->
            SubcategoryField(focusRequester, query, searchActive, active)
        }
        // MEDIUM counts as compact in the check below.
        val onConfirm = { selectSubcategory2(form, index, selection) }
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
    // remember has no keys, so this keeps reading the query and plus State objects from the first
    // composition. It recomputes only when their values change.
    val filtered by remember {
        derivedStateOf {
            // A blank query keeps every PLU. Otherwise the match is a case-insensitive substring,
            // so "mil" matches "Milk".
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
        // The message spans the full row. Which message shows depends only on the query: a blank
        // query means the list itself is empty, a non-blank one means nothing matched.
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
        // Sorting runs each time the grid content is rebuilt, and the filtered list keeps source
        // order. Items have no key, so grid positions identify items.
        items(filtered.sortedBy { it.name }) { plu ->
            Text(plu.description)
        }
    }
}
