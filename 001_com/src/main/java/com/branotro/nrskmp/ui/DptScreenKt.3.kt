@file:OptIn(ExperimentalMaterial3Api::class)

package com.branotro.nrskmp.ui

import androidx.compose.a.j
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.bs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.branotro.nrskmp.core.models.enumClasses.VatExemptionCategory
import com.branotro.nrskmp.core.models.enumClasses.VatCategory
import com.branotro.nrskmp.core.models.enumClasses.MyDataCategories
import com.branotro.nrskmp.core.pricing.DptFormState
import com.branotro.nrskmp.core.models.enumClasses.label
import com.branotro.nrskmp.core.models.enumClasses.labelRes
import org.jetbrains.compose.resources.stringResource

/**
 * Builds one menu item per MyDataCategories entry in declaration order. Each click lambda is
 * remembered per form state and ordinal, so it is rebuilt only when either of them changes.
 */
@Composable
private fun addCategoryOptions(formState: DptFormState, scope: ColumnScope) {
    for (category in MyDataCategories.entries) {
        DropdownMenuItem(
            text = { MeasureUnitLabel(unit = category) },
            onClick = remember(formState, category.ordinal) { { selectMeasureUnit(formState, category) } },
        )
    }
}

// Flips the menu state regardless of the requested value.
private fun toggleEnabled(
    formState: DptFormState,
    enabled: Boolean,
) {
    formState.setVatExemptionExpanded(!formState.isVatExemptionExpanded())
}

/**
 * The field is read-only, so typed text is dropped. The shown value always comes from the form
 * state.
 */
private fun ignoreText(value: String) {}

/**
 * A dismiss only collapses the menu. The current selection stays unchanged.
 */
private fun stopEditing(formState: DptFormState) {
    formState.setVatExemptionExpanded(false)
}

/**
 * Stores the choice before collapsing, so picking an option also closes the menu.
 */
private fun selectOption(
    formState: DptFormState,
    option: VatExemptionCategory,
) {
    formState.setVatExemption(option)
    formState.setVatExemptionExpanded(false)
}

@Composable
private fun DptTypeLabel(option: VatExemptionCategory) {
    Text(
        text = stringResource(option.label()),
    )
}

@Composable
private fun DptEnabledSwitch(formState: DptFormState) {
    ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = formState.isVatExemptionExpanded(),
    )
}

@Composable
private fun addTypeOptions(formState: DptFormState, scope: ColumnScope) {
    // Lists every VatExemptionCategory entry in declaration order, so that order decides the menu order.
    for (option in VatExemptionCategory.entries) {
        DropdownMenuItem(
            text = { DptTypeLabel(option = option) },
            onClick = remember(formState, option.ordinal) { { selectOption(formState, option) } },
        )
    }
}

@Composable
private fun DptNameField(formState: DptFormState, fieldScope: ExposedDropdownMenuBoxScope) {
    bs.a(
        value = stringResource(formState.vatExemption().label()),
        onValueChange = remember { { value: String -> ignoreText(value) } },
        modifier = with(fieldScope) {
            // Anchors the field to the surrounding box, so the menu opens and positions against
            // it.
            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.b(), true)
        },
        readOnly = true,
        label = AppTheme.vatExemptionLabel(),
        trailingIcon = {
            DptEnabledSwitch(formState = formState)
        },
        singleLine = true,
    )
    // Reads the same expanded flag as the enclosing box, so the box and the menu open and close
    // together.
    fieldScope.ExposedDropdownMenu(
        expanded = formState.isVatExemptionExpanded(),
        onDismissRequest = remember(formState) { { stopEditing(formState) } },
        modifier = with(fieldScope) { Modifier.exposedDropdownSize(true) },
    ) { addTypeOptions(formState, this) }
}

@Composable
private fun DptItemDropdown(formState: DptFormState, fieldScope: ExposedDropdownMenuBoxScope) {
    // Falls back to an empty label when the stored tier matches no entry, so the field shows blank
    // text.
    val label = VatCategory.entries.firstOrNull { it == formState.priceTier() }?.labelRes?.let { stringResource(it) } ?: ""
    bs.a(
        value = label,
        onValueChange = remember { { value: String -> onNoOpStringTwo(value) } },
        modifier = with(fieldScope) {
            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.b(), true)
        },
        readOnly = true,
        label = AppTheme.priceTierLabel(),
        trailingIcon = {
            IncludeVatSwitch(formState = formState)
        },
        singleLine = true,
    )
    fieldScope.ExposedDropdownMenu(
        expanded = formState.isPriceTierExpanded(),
        onDismissRequest = remember(formState) { { clearFirstFlag(formState) } },
        modifier = with(fieldScope) { Modifier.exposedDropdownSize(true) },
    ) { VatRateOptions(formState, this) }
}

@Composable
private fun DptUnitField(formState: DptFormState, fieldScope: ExposedDropdownMenuBoxScope) {
    bs.a(
        value = stringResource(formState.category().label()),
        onValueChange = remember { { value: String -> discardText(value) } },
        modifier = with(fieldScope) {
            Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.b(), true)
        },
        readOnly = true,
        label = AppTheme.categoryLabel(),
        trailingIcon = {
            SecondFlagSwitch(formState = formState)
        },
        singleLine = true,
    )
    fieldScope.ExposedDropdownMenu(
        expanded = formState.isCategoryExpanded(),
        onDismissRequest = remember(formState) { { clearSecondFlag(formState) } },
        modifier = with(fieldScope) { Modifier.exposedDropdownSize(true) },
    ) { addCategoryOptions(formState, this) }
}

@Composable
private fun DptSwitchRow(formState: DptFormState, rowScope: j) {
    // Every expand request routes through toggleEnabled, which drives the flag shared with the
    // menu.
    ExposedDropdownMenuBox(
        expanded = formState.isVatExemptionExpanded(),
        onExpandedChange = remember(formState) { { enabled: Boolean -> toggleEnabled(formState, enabled) } },
    ) {
        DptNameField(formState = formState, fieldScope = this)
    }
}
