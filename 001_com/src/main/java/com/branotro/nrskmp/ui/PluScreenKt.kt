/*
 * Renders the edit pane for one PLU held by a PluDetailViewModel, inside a DetailPaneLayout whose
 * save button depends on validated fields. Text inputs for name, quantity and the two prices
 * filter each keystroke, push the accepted TextFieldValue into the view model through its
 * on...Change calls, then write a parsed copy of plu back through updatePlu. Menus, the barcode
 * field and the option checkboxes skip the text-field step and write copies of plu directly.
 * Categories, uiState and lastPluNumber come from view model flows, and a local three-slot list
 * tracks which dropdown is open.
 */
package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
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
import com.branotro.nrskmp.calc.MyExposedDropdownMenu
import com.branotro.nrskmp.core.models.enumClasses.label
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.Normalizer
import java.util.Locale
import theme.AppColors
import theme.LocalWindowSizeClass

/**
 * ExposedDropdownMenuBox and its menuAnchor and exposedDropdownSize modifiers need the Material3
 * opt-in, and FlowRow with maxItemsInEachRow needs the layout opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun PriceLookupDetailPane(viewModel: PluDetailViewModel = koinViewModel()) {

    // expanded state of the unit, department and subcategory menus
    val expandedMenus = remember { mutableStateListOf(false, false, false) }

    // Wrapping the flow in remember hands collectAsStateWithLifecycle the same flow object on
    // every recomposition, and collection runs only while the lifecycle is at least started.
    val categories by remember { viewModel.categories }.collectAsStateWithLifecycle()
    // uiState is read only by saveEnabled below, where Idle keeps the save button disabled.
    val uiState by remember { viewModel.uiState }.collectAsStateWithLifecycle()
    // lastPluNumber is nullable, and the number field falls back to 1 when it is null.
    val lastPluNumber by remember { viewModel.lastPluNumber }.collectAsStateWithLifecycle()

    // Saving needs a non-Idle state, a non-blank name and two prices that are non-blank and not
    // zero. setScale(2) makes "0", "0.0" and "0.00" all compare equal to zero; without it
    // BigDecimal equality would also compare scale. It rounds half up, as the save does.
    DetailPaneLayout(
        onSave = { viewModel.save(viewModel.plu.productId == 0) },
        saveEnabled = uiState != UiState.Idle &&
            viewModel.nameField.text.isNotBlank() &&
            viewModel.priceField.text.isNotBlank() &&
            viewModel.maxPriceField.text.isNotBlank() &&
            viewModel.priceField.text.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) != BigDecimal.ZERO.setScale(2) &&
            viewModel.maxPriceField.text.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP) != BigDecimal.ZERO.setScale(2)
    ) {
        // The first card holds the read-only PLU number and the name on one row, with quantity and
        // unit on a wrapping row beneath.
        SectionCard(
            modifier = Modifier.padding(horizontal = 8.dp),
            title = "General Info"
        ) {
            // Only the name field carries a weight here, so it takes all the width left after the
            // fixed 90dp number field, whatever its 0.8f value.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The number is zero-padded to two digits: productId 7 shows "07", and productId 0
                // with lastPluNumber 41 shows "42".
                OutlinedTextField(
                    // a new PLU shows the number following the highest one
                    value = "%02d".format(viewModel.plu.productId.takeIf { it != 0 } ?: lastPluNumber?.plus(1) ?: 1),
                    onValueChange = {},
                    modifier = Modifier.width(90.dp),
                    readOnly = true,
                    label = { Text("Number") }
                )
                // The name field and plu.description are written together, so the field and the
                // saved PLU stay in step on each accepted edit.
                CustomOutlinedTextField(
                    value = viewModel.nameField,
                    onValueChange = { value ->
                        if (!Regex("/|\\p{Sc}").containsMatchIn(value.text) && value.text.length <= 50) {
                            // NFD splits an accented letter into its base letter and a combining
                            // mark, and the regex removes the marks, so "café" becomes "CAFE".
                            val normalized = Regex("\\p{InCombiningDiacriticalMarks}").replace(
                                Normalizer.normalize(value.text.uppercase(), Normalizer.Form.NFD),
                                ""
                            )
                            // The field keeps untrimmed text so a space typed between words is not
                            // lost, while the PLU gets the trimmed form.
                            viewModel.onNameChange(value.copy(text = normalized))
                            viewModel.updatePlu(viewModel.plu.copy(description = normalized.trim()))
                        }
                    },
                    modifier = Modifier.weight(0.8f),
                    label = { Text("Name") },
                    leadingIcon = null,
                    isError = viewModel.nameField.text.isBlank(),
                    maxLines = 1
                )
            }
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every edit of 12 characters or fewer reaches the field, even when it is flagged,
                // so the user can type through intermediate states; longer edits are dropped.
                CustomOutlinedTextField(
                    value = viewModel.quantityField,
                    onValueChange = { value ->
                        if (value.text.length <= 12) {
                            // flagged unless the value has exactly three decimal places
                            viewModel.setQuantityError(
                                if (value.text.indexOf('.') > 0) {
                                    // With one dot past the first position, "1.250" (scale 3)
                                    // passes, while "1.25" (scale 2) and "1.2500" (scale 4) are
                                    // flagged.
                                    if (value.text.count { it == '.' } == 1) {
                                        value.text.toBigDecimalOrNull() != null &&
                                            (BigDecimal(value.text).scale() in 0..2 || BigDecimal(value.text).scale() > 3)
                                    } else {
                                        // Two or more dots, such as "1.2.3", are flagged.
                                        true
                                    }
                                } else {
                                    // No dot, as in "5", or a leading dot, as in ".5", is flagged.
                                    true
                                }
                            )
                            // The field is updated before the stock check, so the check reads
                            // quantityField as it stands after this edit.
                            viewModel.onQuantityChange(value)
                            // Stock changes only for digits with an optional fractional part; "1."
                            // or an empty field leaves plu.stock at its last parsed value.
                            if (viewModel.quantityField.text.isNotBlank() &&
                                Regex("\\d+(\\.\\d+)?").matches(viewModel.quantityField.text)
                            ) {
                                // The regex check above lets this BigDecimal constructor parse its
                                // input without throwing.
                                viewModel.updatePlu(viewModel.plu.copy(stock = BigDecimal(viewModel.quantityField.text)))
                            }
                        }
                    },
                    modifier = Modifier.weight(1f),
                    label = { Text("Quantity") },
                    leadingIcon = null,
                    isError = viewModel.quantityError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                // Slot 0 of expandedMenus drives the unit menu, and tapping the anchor flips it
                // open or closed.
                ExposedDropdownMenuBox(
                    expanded = expandedMenus[0],
                    onExpandedChange = { expandedMenus[0] = !expandedMenus[0] },
                    modifier = Modifier.weight(1f)
                ) {
                    // The anchor is read-only and only shows the localized label of the current
                    // stockMode.
                    OutlinedTextField(
                        value = stringResource(viewModel.plu.stockMode.label),
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryEditable, true),
                        readOnly = true,
                        label = { Text("Unit") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedMenus[0]) },
                        singleLine = true
                    )
                    // exposedDropdownSize(true) makes the menu match the anchor field's width.
                    MyExposedDropdownMenu(
                        expanded = expandedMenus[0],
                        onDismissRequest = { expandedMenus[0] = false },
                        modifier = Modifier.exposedDropdownSize(true)
                    ) {
                        // One item per StockMode entry, in declaration order; picking one stores
                        // it in plu and closes the menu.
                        StockMode.entries.forEach { mode ->
                            DropdownMenuItem(
                                text = { Text(stringResource(mode.label)) },
                                onClick = {
                                    viewModel.updatePlu(viewModel.plu.copy(stockMode = mode))
                                    expandedMenus[0] = false
                                }
                            )
                        }
                    }
                }
            }
        }

        // The price card lays both price fields side by side, each taking half the row.
        SectionCard(
            modifier = Modifier.padding(horizontal = 8.dp),
            title = "Prices"
        ) {
            // Both price fields share this one Row, built by the loop below.
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Index 0 edits price and index 1 edits maxPrice. Both fields share the same
                // filtering.
                for (index in 0 until 2) {
                    // field, label and isEmpty are chosen per index, so the edit code below is
                    // shared by both prices.
                    val field = if (index == 0) viewModel.priceField else viewModel.maxPriceField
                    // Index 0 takes the price_1 label and index 1 takes price_2.
                    val label = if (index == 0) Res.string.price_1 else Res.string.price_2
                    // A blank price marks its own field as an error, matching the non-blank rule
                    // in saveEnabled.
                    val isEmpty = if (index == 0) viewModel.priceField.text.isBlank() else viewModel.maxPriceField.text.isBlank()
                    // Commas become dots and every other non-digit is dropped, so "1,5" becomes
                    // "1.5"; an edit leaving two dots is ignored.
                    CustomOutlinedTextField(
                        value = field,
                        onValueChange = { value ->
                            val digits = value.text.replace(",", ".").filter { it.isDigit() || it == '.' }
                            val parts = digits.split(".")
                            if (digits.count { it == '.' } > 1) return@CustomOutlinedTextField

                            // a leading "0" is added before a bare decimal point and removed before other digits
                            val newValue = if (parts.size == 2 && parts[0].isBlank()) {
                                // ".5" becomes "0.5" and a lone "." becomes "0.", with the cursor
                                // moved right by one for the added character.
                                value.copy(
                                    text = "0$digits",
                                    selection = TextRange(value.selection.start + 1, value.selection.end + 1)
                                )
                            } else if (parts[0].length > 1 && parts[0].startsWith("0")) {
                                // "05" becomes "5" and "00" becomes "0"; the cursor moves left by
                                // one but never below zero.
                                value.copy(
                                    text = digits.drop(1),
                                    selection = TextRange(
                                        (value.selection.start - 1).coerceAtLeast(0),
                                        (value.selection.end - 1).coerceAtLeast(0)
                                    )
                                )
                            } else {
                                // Edits with more than two decimals or more than six integer
                                // digits are ignored, so "12.345" and "1234567" never reach the
                                // field.
                                if (parts.getOrElse(1) { "" }.length > 2 || parts[0].length > 6) return@CustomOutlinedTextField
                                // Input that needs no zero fix keeps the selection of the incoming
                                // edit.
                                value.copy(text = digits)
                            }

                            if (index == 0) {
                                // The field update comes first because the plu copy below parses
                                // viewModel.priceField rather than newValue.
                                viewModel.onPriceChange(newValue)
                            } else {
                                // Same ordering for the second price: the maxPrice copy below
                                // reads maxPriceField after this call.
                                viewModel.onMaxPriceChange(newValue)
                            }

                            viewModel.updatePlu(
                                if (index == 0) {
                                    // Text that does not parse, such as an empty field, stores
                                    // BigDecimal.ZERO as the price.
                                    viewModel.plu.copy(price = viewModel.priceField.text.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                                } else {
                                    // The same zero fallback applies to maxPrice.
                                    viewModel.plu.copy(maxPrice = viewModel.maxPriceField.text.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                                }
                            )
                        },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(label)) },
                        leadingIcon = null,
                        isError = isEmpty
                    )
                }
            }
        }

        // The category card shows department, subcategory and barcode, at most three per row,
        // wrapping when they do not fit.
        SectionCard(
            modifier = Modifier.padding(horizontal = 8.dp),
            title = "Barcodes and Categories"
        ) {
            // maxItemsInEachRow caps each row at three items, and FlowRow still wraps earlier when
            // the width runs out.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = 3
            ) {
                // Slot 1 of expandedMenus drives the department menu.
                ExposedDropdownMenuBox(
                    expanded = expandedMenus[1],
                    onExpandedChange = { expandedMenus[1] = !expandedMenus[1] },
                    modifier = Modifier.weight(1f)
                ) {
                    // The shown text is the description of the first category whose main id
                    // matches plu.department, or empty when none matches, for example while
                    // categories is still empty.
                    OutlinedTextField(
                        value = categories.firstOrNull { viewModel.plu.department == it.mainCategory.id }?.mainCategory?.description ?: "",
                        onValueChange = {},
                        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryEditable, true).fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Department") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedMenus[1]) }
                    )
                    // If the PLU has department 3 and subcategory 7, picking department 3 again
                    // keeps 7, while picking department 4 sets subcategory to null.
                    MyExposedDropdownMenu(
                        expanded = expandedMenus[1],
                        onDismissRequest = { expandedMenus[1] = false },
                        modifier = Modifier.exposedDropdownSize(true)
                    ) {
                        // Picking another department clears subcategoryId, whose subcategory
                        // belongs to the old department.
                        categories.map { it.mainCategory }.forEach { dpt ->
                            DropdownMenuItem(
                                text = { Text(dpt.description) },
                                onClick = {
                                    viewModel.updatePlu(viewModel.plu.copy(department = dpt.id, subcategory = viewModel.plu.subcategory.takeIf { dpt.id == viewModel.plu.department }))
                                    expandedMenus[1] = false
                                }
                            )
                        }
                    }
                }
                // Slot 2 of expandedMenus drives the subcategory menu.
                ExposedDropdownMenuBox(
                    expanded = expandedMenus[2],
                    onExpandedChange = { expandedMenus[2] = !expandedMenus[2] },
                    modifier = Modifier.weight(1f)
                ) {
                    // The no_subcategory string shows when the department has no match, the
                    // subcategory is null, or its id is missing from that department's list.
                    OutlinedTextField(
                        value = categories.firstOrNull { it.mainCategory.id == viewModel.plu.department }
                            ?.subcategories
                            ?.firstOrNull { it.id == viewModel.plu.subcategory }
                            ?.description
                            ?: stringResource(Res.string.no_subcategory),
                        onValueChange = {},
                        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryEditable, true).fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Subcategory") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedMenus[2]) }
                    )
                    // The menu always offers "None" first, then the current department's
                    // subcategories.
                    MyExposedDropdownMenu(
                        expanded = expandedMenus[2],
                        onDismissRequest = { expandedMenus[2] = false },
                        modifier = Modifier.exposedDropdownSize(true)
                    ) {
                        // "None" stores a null subcategory, which the anchor above then shows as
                        // no_subcategory.
                        DropdownMenuItem(
                            text = { Text("None") },
                            onClick = {
                                viewModel.updatePlu(viewModel.plu.copy(subcategory = null))
                                expandedMenus[2] = false
                            }
                        )
                        // Only subcategories of the current department are listed; with no
                        // matching department, "None" is the only item.
                        categories.firstOrNull { it.mainCategory.id == viewModel.plu.department }?.subcategories?.forEach { subcategory ->
                            DropdownMenuItem(
                                text = { Text(subcategory.description) },
                                onClick = {
                                    viewModel.updatePlu(viewModel.plu.copy(subcategory = subcategory.id))
                                    expandedMenus[2] = false
                                }
                            )
                        }
                    }
                }
                // The barcode is bound straight to plu.barcode with no separate field state, and
                // each edit is stored unfiltered.
                OutlinedTextField(
                    value = viewModel.plu.barcode,
                    onValueChange = { viewModel.updatePlu(viewModel.plu.copy(barcode = it)) },
                    modifier = Modifier.weight(1f),
                    label = { Text("Barcode") },
                    singleLine = true
                )
            }
        }

        // The options card lists three checkboxes separated by dividers, each writing one boolean
        // of plu.
        SectionCard(
            modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 8.dp),
            title = stringResource(Res.string.options)
        ) {
            // The index picks, together, the label, the plu property shown as checked and the
            // property that onCheckedChange copies.
            for (index in 0 until 3) {
                // Each checkbox writes back a copy of plu with only its own boolean changed.
                TextWithCheckbox(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = stringResource(
                        when (index) {
                            // Index 0 pairs the in_stock_price label with plu.available.
                            0 -> Res.string.in_stock_price
                            // Index 1 pairs the on_sale_price label with plu.openPrice, and the
                            // else branch pairs foodstamps with weightedItem.
                            1 -> Res.string.on_sale_price
                            else -> Res.string.foodstamps
                        }
                    ),
                    checked = when (index) {
                        // The checked value is read from plu on each recomposition, so a change
                        // made through updatePlu shows up here.
                        0 -> viewModel.plu.available
                        // openPrice backs the second checkbox, and weightedItem backs the third.
                        1 -> viewModel.plu.openPrice
                        else -> viewModel.plu.weightedItem
                    },
                    onCheckedChange = { checked ->
                        viewModel.updatePlu(
                            when (index) {
                                // Each branch changes only its own boolean and keeps every other
                                // PLU field as it is.
                                0 -> viewModel.plu.copy(available = checked)
                                // The else branch below covers index 2 and writes weightedItem.
                                1 -> viewModel.plu.copy(openPrice = checked)
                                else -> viewModel.plu.copy(weightedItem = checked)
                            }
                        )
                    }
                )
                // Dividers go only between rows, two for three checkboxes, with none after the
                // last.
                if (index != 2) {
                    // The divider uses the same 8dp horizontal inset as the checkbox rows.
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 8.dp))
                }
            }
        }
    }
}
