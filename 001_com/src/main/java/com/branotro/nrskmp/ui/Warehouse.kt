/*
 * A stock-intake screen in Compose: a header with add and save buttons sits above a scrollable
 * list of chosen PLUs, and each row shows stock plus the entered quantity next to an editable
 * quantity field. The add button sets isProcessing, which opens a dialog holding a search field
 * and a paged product list that readInput builds from the search text. Tapping a result appends
 * the PLU to viewModel.items and a "0.000" entry to viewModel.quantities, and those two lists must
 * stay index-aligned. A hidden text field catches barcode key events, and focus moves between it
 * and the search field as selectedItem turns non-null or null.
 */
package com.branotro.nrskmp.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.branotro.nrskmp.core.pricing.PosViewModel
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.dataClasses.PluWithSubCategories
import com.branotro.nrskmp.components.ActionButton
import com.branotro.nrskmp.components.AppDialog
import com.branotro.nrskmp.calc.DesktopVerticalScrollBar
import com.branotro.nrskmp.calc.desktopLazyVerticalState
import org.koin.compose.viewmodel.koinViewModel
import java.math.BigDecimal
import java.math.RoundingMode

// ============================================================================
// WAREHOUSE ÁRUHÁZ - FŐ KÉPERNYŐ
// ============================================================================
@Composable
fun Warehouse(
    viewModel: PosViewModel = koinViewModel()
) {
    // One state is shared by DesktopVerticalScrollBar and PluSection, so the scrollbar and the
    // list track the same scroll position.
    val listState = rememberLazyListState()

    // ---------------------------------------------------------
    // Input mező állapota
    // ---------------------------------------------------------
    val inputProducts = remember(viewModel.selectedItem) {
        // Keyed on selectedItem, so every change to the search value builds a new paging source
        // from its text, and a null value passes null. TextFieldValue equality includes the
        // selection, so a cursor move also counts as a change.
        viewModel.readInput(viewModel.selectedItem?.text)
    }.collectAsLazyPagingItems()

    // ---------------------------------------------------------
    // Automatikus enable/disable a viewModel.selectedItem alapján
    // ---------------------------------------------------------
    LaunchedEffect(viewModel.selectedItem) {
        // The effect re-runs on every selectedItem change, and the isEnabled check makes each
        // focus handoff happen once per open or close rather than on every keystroke. Opening the
        // search sends focus to the search field and sets isEnabled false. Closing it (null) sends
        // focus back to the barcode field and sets isEnabled true.
        if (viewModel.selectedItem != null && viewModel.isEnabled) {
            viewModel.searchFocusRequester.requestFocus()
            viewModel.setEnabled(false)
        } else if (viewModel.selectedItem == null && !viewModel.isEnabled) {
            viewModel.barcodeFocusRequester.requestFocus()
            viewModel.setEnabled(true)
        }
    }

    // Rejtett mező a vonalkódolvasó billentyűeseményeihez
    BasicTextField(
        value = "",
        onValueChange = {},
        modifier = Modifier
            .alpha(0f)
            .onPreviewKeyEvent(viewModel::checkForBarcode)
            .focusRequester(viewModel.barcodeFocusRequester)
    )

    // ---------------------------------------------------------
    // Fő layout
    // ---------------------------------------------------------
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                .clipToBounds(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Opens the search dialog by setting isProcessing.
            ActionButton(
                onClick = { setLoadingOn(viewModel) },
                modifier = Modifier
                    .padding(4.dp)
                    .height(56.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
            // Hands the picked items and quantities to the view model's save routine.
            ActionButton(
                onClick = viewModel::saveToDatabase,
                modifier = Modifier
                    .padding(4.dp)
                    .height(56.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Icon(Icons.Default.Done, contentDescription = null)
            }
        }
        DesktopVerticalScrollBar(state = listState) {
            PluSection(viewModel, listState)
        }
    }

    // The dialog stays composed only while isProcessing is true, and dismissing it clears that
    // flag. PLUs added from it stay in viewModel.items.
    if (viewModel.isProcessing) {
        AppDialog(
            Modifier.height(480.dp),
            DialogProperties(),
            { setLoadingOff(viewModel) }
        ) {
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                        .clipToBounds(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Switches between a search icon and the full search field, depending on
                    // whether a search value exists.
                    Crossfade(
                        targetState = viewModel.selectedItem != null,
                        modifier = Modifier.height(56.dp)
                    ) { visible ->
                        DetailPane(
                            viewModel = viewModel,
                            visible = visible,
                        )
                    }
                }
                // This list state is remembered inside the isProcessing branch. It is dropped when
                // the dialog closes, so the results list starts at the top each time the dialog
                // opens.
                PagedPluList(inputProducts, viewModel, rememberLazyListState())
            }
        }
    }
}

private fun setLoadingOn(viewModel: PosViewModel) {
    viewModel.setProcessing(true)
}
private fun setLoadingOff(viewModel: PosViewModel) {
    viewModel.setProcessing(false)
}
private fun clearSelection(viewModel: PosViewModel) {
    viewModel.setSelectedItem(null)
}
/**
 * Opening the search sets an empty but non-null value, which is enough to show the field and
 * trigger the focus handoff.
 */
private fun addBlankEntry(viewModel: PosViewModel) {
    viewModel.setSelectedItem(TextFieldValue())
}
/**
 * Clearing the text also leaves a non-null empty value, so the search stays open. Only
 * clearSelection (null) closes it.
 */
private fun addBlankDraft(viewModel: PosViewModel) {
    viewModel.setSelectedItem(TextFieldValue())
}


private fun setSelectedItem(viewModel: PosViewModel, value: TextFieldValue) {
    viewModel.setSelectedItem(value)
}
/**
 * The contains check relies on PLU equality and skips a product already picked. The quantity is
 * appended in the same step, so index i in both lists refers to the same row.
 */
private fun addPluIfMissing(viewModel: PosViewModel, plu: PLU) {
    if (!viewModel.items.contains(plu)) {
        viewModel.items.add(plu)
        viewModel.quantities.add(TextFieldValue("0.000"))
    }
}


/**
 * productId is used as the LazyColumn key, so a row keeps its state when the list changes.
 */
private fun getPluKey(viewModel: PosViewModel, index: Int): Any {
    return viewModel.items[index].productId
}

private fun getItemKey(
    items: LazyPagingItems<PluWithSubCategories>,
    index: Int
): Any {
    // A slot that has not loaded yet has no PLU and falls back to key 0.
    return items[index]?.plu?.productId ?: 0
}

/**
 * Cleans a typed quantity and writes it to quantities[index], or returns early. An early return
 * leaves the stored value unchanged, so the keystroke is dropped.
 */
private fun updateQuantity(
    viewModel: PosViewModel,
    index: Int,
    value: TextFieldValue
) {
    // Commas become dots and any other non-digit character is removed. For example, "1,5kg"
    // becomes "1.5".
    val raw = value.text
        .replace(",", ".")
        .filter { it.isDigit() || it == '.' }

    // A second decimal point rejects the whole edit.
    if (raw.count { it == '.' } > 1) return

    val parts = raw.split(".")

    // The first two branches rewrite the text and shift the cursor, and only the normal branch
    // checks the length limits. For example, ".5" becomes "0.5" with the cursor moved right by
    // one, and "01.0" becomes "1.0" with the cursor moved left, floored at 0.
    val newValue = when {
        // .5 → 0.5
        parts.size == 2 && parts[0].isBlank() -> {
            value.copy(
                text = "0$raw",
                selection = TextRange(
                    value.selection.start + 1,
                    value.selection.end + 1
                )
            )
        }

        // 01.0 → 1.0
        parts[0].length > 1 && parts[0].startsWith("0") -> {
            value.copy(
                text = raw.drop(1),
                selection = TextRange(
                    (value.selection.start - 1).coerceAtLeast(0),
                    (value.selection.end - 1).coerceAtLeast(0)
                )
            )
        }

        // Normál bevitel
        else -> {

            // An empty input splits to [""], which gives 0 decimals and an empty integer part, so
            // an empty field is accepted.
            val decimals =
                if (parts.size > 1) parts[1].length else 0

            // Input is limited to 6 integer digits and 3 decimals. For example, "1234567" and
            // "1.2345" are both rejected.
            if (decimals > 3 || parts[0].length > 6)
                return

            value.copy(
                text = raw
            )
        }
    }

    // The index comes from the row being edited, so it matches the position of the PLU in items.
    viewModel.quantities[index] = newValue
}
// ============================================================================
// SEGÉDKOMPONENSEK
// ============================================================================
@Composable
private fun PluSection(viewModel: PosViewModel, listState: LazyListState) {
    // The main list is driven by the size of viewModel.items, and each row reads quantities at the
    // same index.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize()
    ) {
        items(
            count = viewModel.items.size,
            key = { index -> getPluKey(viewModel, index) }
        ) { index ->
            PluItem(viewModel, index)
        }
    }
}
@Composable
private fun PluItem(
    viewModel: PosViewModel,
    index: Int
) {
    // This assumes quantities has an entry at every index in items, which addPluIfMissing ensures
    // by adding both together.
    val plu = viewModel.items[index]
    val quantity = viewModel.quantities[index]

    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    ) {
        PluRow(
            plu = plu,
            quantity = quantity,
            viewModel = viewModel,
            index = index
        )
    }
}
@Composable
private fun PluRow(
    plu: PLU,
    quantity: TextFieldValue,
    viewModel: PosViewModel,
    index: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(plu.description, modifier = Modifier.weight(1f))
        // Text that does not parse as a number, such as "" or ".", counts as zero. For example,
        // stock 12.5 plus "0.5" displays 13.000.
        val result: BigDecimal =
            plu.stock.add(quantity.text.toBigDecimalOrNull() ?: BigDecimal.ZERO)

        // Rounded half up to three decimals.
        Text(
            result.setScale(3, RoundingMode.HALF_UP).toString(),
            modifier = Modifier
                .width(150.dp)
                .padding(horizontal = 4.dp),
            textAlign = TextAlign.End
        )

        // Every edit goes through updateQuantity, which may rewrite the text or reject the
        // keystroke.
        OutlinedTextField(
            value = quantity,
            onValueChange = { newValue ->
                updateQuantity(
                    viewModel = viewModel,
                    index = index,
                    value = newValue
                )
            },
            modifier = Modifier
                .width(140.dp)
                .padding(1.dp)
        )
    }
}
@Composable
private fun DetailPane(
    viewModel: PosViewModel,
    visible: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // visible comes from the Crossfade target, which is true when a search value is present.
        when (visible) {
            true -> {
                // This field carries searchFocusRequester, which the LaunchedEffect in Warehouse
                // uses when the search opens.
                OutlinedTextField(
                    value = viewModel.selectedItem ?: TextFieldValue(),
                    onValueChange = { value -> setSelectedItem(viewModel, value) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(viewModel.searchFocusRequester)
                        .padding(1.dp),
                    placeholder = {
                        Icon(Icons.Default.Search, contentDescription = null)
                    },
                    leadingIcon = {
                        IconButton(
                            onClick = { clearSelection(viewModel) }) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                    trailingIcon = if (viewModel.selectedItem?.text?.isNotBlank() == true) {
                        {
                            IconButton(
                                onClick = { addBlankDraft(viewModel) }) {
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    } else {
                        null
                    },
                    shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                )
            }

            false -> {
                IconButton(
                    onClick = { addBlankEntry(viewModel) }) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
            }
        }
    }
}
@Composable
private fun PagedPluItem(
    items: LazyPagingItems<PluWithSubCategories>,
    viewModel: PosViewModel,
    index: Int
) {
    // A slot whose item has not loaded renders nothing.
    val plu = items[index]?.plu ?: return
    // Making the card unfocusable keeps keyboard focus in the search field while results are
    // tapped. A tap adds the PLU only once.
    ElevatedCard(
        onClick = { addPluIfMissing(viewModel, plu) },
        modifier = Modifier
            .fillMaxWidth()
            .focusProperties { canFocus = false },
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(16.dp)
        ) {
            Text(plu.description)
        }
        // A divider is drawn between rows, but not after the last loaded item.
        if (index < items.itemCount - 1) {
            HorizontalDivider()
        }
    }
}
@Composable
private fun PagedPluList(
    items: LazyPagingItems<PluWithSubCategories>,
    viewModel: PosViewModel,
    listState: LazyListState
) {
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .desktopLazyVerticalState(listState)
    ) {
        // The number of rows follows items.itemCount, which grows as the paging source loads more
        // pages.
        items(
            count = items.itemCount,
            key = { index -> getItemKey(items, index) }
        ) { index ->
            PagedPluItem(items, viewModel, index)
        }
    }
}
