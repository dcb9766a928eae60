/*
 * Shows confirm, update and date-range dialogs whose button texts and titles come from
 * ComponentLambdas, plus two card lists. ListPane reads a paged source and ItemList an in-memory
 * list. Both put a bar row on top and pass a count and an index lookup to CardList, which draws
 * one card per item with its SmallScreenField rows drawn by FieldRows. The paged version also
 * chooses between a first-load spinner and the list, and adds a row while more pages load.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

// The shared components whose labels and list states are the slots of ComponentLambdas.

@Composable
fun ConfirmDialog(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = { TextButton(onClick = onConfirm, content = ComponentLambdas.primaryActionText) },
    dismissButton = { TextButton(onClick = onDismissRequest, content = ComponentLambdas.secondaryActionText) },
    title = title,
    text = text,
)

/** Tells that a newer version is available; [onConfirm] takes it. */
@Composable
fun updateAvailableDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onClick = onConfirm, content = ComponentLambdas.updateConfirmText) },
    dismissButton = { TextButton(onClick = onDismiss, content = ComponentLambdas.updateDismissText) },
    title = ComponentLambdas.updateTitle,
    text = ComponentLambdas.updateMessage,
)

/**
 * Both the dismiss button and a dismiss request outside the dialog call onCancel; only the confirm
 * button calls onApply.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dateRangePicker(dateRangePickerState: DateRangePickerState, onCancel: () -> Unit, onApply: () -> Unit) =
    DatePickerDialog(
        onDismissRequest = onCancel,
        confirmButton = { TextButton(onClick = onApply, content = ComponentLambdas.dateRangeApplyText) },
        dismissButton = { TextButton(onClick = onCancel, content = ComponentLambdas.dateRangeCancelText) },
    ) {
        // The dialog's content slot is a column scope, so weight(1f) lets the picker fill the
        // height the dialog leaves it.
        DateRangePicker(state = dateRangePickerState, modifier = Modifier.weight(1f))
    }

/** A list of cards under a bar, read page by page: a spinner while it loads, a line while it is empty. */
@Composable
fun <T : Any> ListPane(
    items: LazyPagingItems<T>,
    onItemClick: (T) -> Unit,
    buildItemPrimaryInfoRows: @Composable (T) -> List<SmallScreenField>,
    itemActions: @Composable RowScope.(T) -> Unit = {},
    itemTrailingContent: @Composable RowScope.(T) -> Unit = {},
    topBarContent: @Composable RowScope.() -> Unit = {},
    itemColor: @Composable (T) -> CardColors = { CardDefaults.cardColors() },
) = Column(Modifier.fillMaxSize()) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically, content = topBarContent)
    // The spinner replaces the list only on a first load with no items. A refresh over items
    // already loaded keeps the old cards on screen.
    if (items.loadState.refresh is LoadState.Loading && items.itemCount == 0) {
        ComponentLambdas.loadingBox(this)
    } else {
        // Indexing LazyPagingItems may return null for a slot not yet loaded, and reading an index
        // is what asks the pager for further pages.
        CardList(items.itemCount, { items[it] }, ComponentLambdas.emptyListLine, onItemClick, buildItemPrimaryInfoRows, itemActions, itemTrailingContent, itemColor)
    }
    // This row is added below the LazyColumn, so it shows under the cards while the next page
    // loads.
    if (items.loadState.append is LoadState.Loading) ComponentLambdas.loadingMoreRow(this)
}

/** [ListPane] for a list held in memory. */
@Composable
fun <T : Any> ItemList(
    items: List<T>,
    onItemClick: (T) -> Unit,
    itemLabel: @Composable (T) -> List<SmallScreenField>,
    itemTrailingContent: @Composable RowScope.(T) -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    itemColors: @Composable (T) -> CardColors = { CardDefaults.cardColors() },
) = Column(Modifier.fillMaxSize()) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically, content = actions)
    // ItemList has no per-item actions, so it passes an empty lambda for that slot and keeps only
    // the trailing content.
    CardList(items.size, { items[it] }, ComponentLambdas.emptyItemListLine, onItemClick, itemLabel, {}, itemTrailingContent, itemColors)
}

/**
 * Takes a count and an index lookup rather than a list, so both the paged and the in-memory
 * callers can share it.
 */
@Composable
private fun <T : Any> CardList(
    count: Int,
    itemAt: (Int) -> T?,
    empty: @Composable LazyItemScope.() -> Unit,
    onItemClick: (T) -> Unit,
    fields: @Composable (T) -> List<SmallScreenField>,
    actions: @Composable RowScope.(T) -> Unit,
    trailing: @Composable RowScope.(T) -> Unit,
    colors: @Composable (T) -> CardColors,
) = LazyColumn(Modifier.fillMaxWidth()) {
    // With no items, the empty slot is added as the only entry, since items(0) adds nothing.
    if (count == 0) item(content = empty)
    // A null from itemAt, such as a paged slot not yet loaded, leaves that index empty instead of
    // drawing a card.
    items(count) { index ->
        val item = itemAt(index) ?: return@items
        Card(
            onClick = { onItemClick(item) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            colors = colors(item),
        ) {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The fields column takes all width left over, so the actions and trailing content
                // that follow sit at the card's right edge.
                Column(Modifier.weight(1f)) { fields(item).forEach { FieldRows(it) } }
                actions(item)
                trailing(item)
            }
        }
    }
}

@Composable
private fun FieldRows(field: SmallScreenField) {
    // A blank title is skipped, so a field can hold only a label, value or composable.
    if (field.title.isNotEmpty()) Text(field.title, color = field.titleColor, fontWeight = FontWeight.Bold)
    // When label, value and composable are all null, no row is drawn, so a title-only field adds
    // no empty row.
    if (field.label != null || field.value != null || field.composable != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Label and value each take weight 1, so when both are set they split the row into
            // equal halves, and the composable is placed after them.
            field.label?.let { Text(it, Modifier.weight(1f), color = field.labelColor, textAlign = field.textAlignLabel) }
            field.value?.let { Text(it, Modifier.weight(1f), color = field.valueColor, textAlign = field.textAlignValue) }
            field.composable?.invoke(this)
        }
    }
}
