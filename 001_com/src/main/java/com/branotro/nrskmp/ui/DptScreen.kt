/*
 * Composable sections of a department edit form, each reading from and writing to a shared
 * DptFormState. Edits are passed to updateDptName, applyPriceInput, applyMaxPriceInput and
 * addSubcategory rather than written directly here. RenderEntries takes the caller's ColumnScope
 * for weight and align, so it must be called inside a Column.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.calc.DesktopVerticalScrollBar
import com.branotro.nrskmp.components.CustomOutlinedTextField
import com.branotro.nrskmp.components.transparentButton
import com.branotro.nrskmp.core.pricing.DptFormState
import app.resources.Res
import app.resources.no_entries
import app.resources.price
import org.jetbrains.compose.resources.stringResource
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.branotro.nrskmp.core.models.dataClasses.Subcategory

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DptIdentityFields(form: DptFormState, maxDepartmentId: State<Int?>, scope: ColumnScope) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A non-zero stored number wins; otherwise continue after the last known one.
        val autoIdx = form.number.takeIf { it != 0 } ?: maxDepartmentId.value?.let { it + 1 } ?: 1
        // Pads to at least two digits: number 0 with a max id of 7 gives 8, shown as "08". With no
        // known max it shows "01", and values of 100 or more print in full.
        val idxStr = "%02d".format(autoIdx)
        // The number is read-only and its change handler does nothing, so it can't be edited here.
        OutlinedTextField(
            value = idxStr,
            onValueChange = {},
            modifier = Modifier.weight(0.2f),
            readOnly = true,
            label = literalTextLambda
        )
        val name = form.description
        // The description is flagged as an error while it is empty or only whitespace.
        OutlinedTextField(
            value = name,
            onValueChange = { updateDptName(form, it) },
            modifier = Modifier.weight(0.8f),
            label = captionTextLambda,
            isError = name.text.isBlank(),
            maxLines = 1
        )
    }
    // Lets the VAT section wrap, with at most two items in each row.
    FlowRow(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2
    ) {
        DptVatSection(form)
    }
}

@Composable
internal fun DptPriceFields(
    form: DptFormState,
    scope: ColumnScope
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Price and max price share the row equally and keep their own input handlers.
        CustomOutlinedTextField(form.price, { applyPriceInput(form, it) }, Modifier.weight(1f), label = { Text(stringResource(Res.string.price)) })
        CustomOutlinedTextField(form.maxPrice, { applyMaxPriceInput(form, it) }, Modifier.weight(1f), label = secondaryFieldLabelLambda)
    }
}

@Composable
internal fun RenderEntries(form: DptFormState, assignments: SnapshotStateMap<Subcategory, SnapshotStateList<Int>>, scope: ColumnScope) {
    val verticalScroll = rememberScrollState()
    // The empty-state text appears in addition to the list and the add button, which are still
    // drawn.
    if (form.subcategories.isEmpty()) {
        Text(stringResource(Res.string.no_entries), modifier = Modifier.padding(8.dp), color = MaterialTheme.colorScheme.onSurface)
    }
    // Weight 1f in the parent Column lets the scrollable list take the leftover height, leaving
    // room for the add button below it.
    DesktopVerticalScrollBar(modifier = with(scope) { Modifier.weight(1f) },
        state = verticalScroll) {
        buildSubcategoryList(verticalScroll, form, assignments)
    }
    // The add button is placed at the Column's end edge and adds to both the form and the
    // assignments map.
    transparentButton(
        { addSubcategory(form, assignments) },
        with(scope) { Modifier.align(Alignment.End) }.padding(end = 8.dp, bottom = 4.dp),
        shape = RoundedCornerShape(4.dp),
        content = addSubcategoryRowLambda
    )
}
