package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.ListItemModel
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.navigation.DestinationBackStack

// Items of one section of the top app bar menu: an optional header with a divider,
// followed by the entries of the section.
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun ColumnScope.renderMenuItems(
    menuType: PaymentMethod,
    itemCount: Int,
    backStack: DestinationBackStack,
    state: AccountViewModel2,
    userState: State<Users?>,
    firstIndexState: State<Int>,
    statusState: State<UiState>,
) {
    // The header and divider are drawn only when the section has a title or a subtitle.
    if (menuType.titleRes != null || menuType.subtitleRes != null) {
        MenuDefaults.Label { renderMenuHeader(menuType) }
        HorizontalDivider(Modifier.padding(horizontal = MenuDefaults.HorizontalDividerPadding))
    }
    when (menuType) {
        PaymentMethod.UserLogout -> {
            val trailingIcon: (@Composable () -> Unit)? =
                if (userState.value != null) {
                    { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null) }
                } else null
            // Logout is enabled and shows its icon only while a user is present.
            val enabled = userState.value != null
            DropdownMenuItem(
                checked = false,
                onCheckedChange = { checked -> onUserLogoutChecked(backStack, state, checked) },
                text = { renderUserLogoutText(userState) },
                shapes = MenuDefaults.itemShape(firstIndexState.value, itemCount),
                trailingIcon = trailingIcon,
                enabled = enabled,
            )
        }
        PaymentMethod.Actions -> {
            // The entry order of ListItemModel sets the order of the actions, and Reports keeps
            // its own slot in it.
            ListItemModel.entries.forEachIndexed { index, item ->
                if (item != ListItemModel.Reports) {
                    // Prepayment is only offered when there are EFTs to use
                    val enabled = statusState.value != UiState.Idle &&
                        (item != ListItemModel.Prepayment || state.efts.isNotEmpty())
                    DropdownMenuItem(
                        checked = false,
                        onCheckedChange = { checked -> onActionItemChecked(item, backStack, state, checked) },
                        text = { renderActionItemText(item) },
                        shapes = MenuDefaults.itemShape(firstIndexState.value + index, itemCount),
                        leadingIcon = { renderActionItemIcon(item) },
                        enabled = enabled,
                    )
                } else {
                    // Reports opens its own sub-menu, placed relative to this item
                    Box {
                        // These offsets are remembered once per Reports item and start at 0.dp, so
                        // until the first layout pass the sub-menu opens without a shift.
                        val offsetX = remember { mutableStateOf(0.dp) }
                        val offsetY = remember { mutableStateOf(0.dp) }
                        // Density is read here because the onGloballyPositioned callback runs
                        // outside composition, where LocalDensity cannot be read.
                        val density = LocalDensity.current
                        // No enabled flag is passed, so Reports stays usable while the screen is
                        // Busy, unlike the other actions.
                        DropdownMenuItem(
                            checked = state.reportsMenuExpanded,
                            shapes = MenuDefaults.itemShape(firstIndexState.value + index, itemCount),
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                onReportsItemPositioned(density, offsetX, offsetY, coordinates)
                            },
                            onCheckedChange = { checked -> onReportsChecked(state, checked) },
                            text = { renderReportsItemText(item) },
                            leadingIcon = { renderReportsItemIcon(item) },
                            trailingIcon = { renderReportsItemTrailingIcon(state) },
                        )
                        // The sub-menu is shifted by the negated offsets passed to
                        // onReportsItemPositioned. Both are state, so a new position recomposes
                        // and moves the popup.
                        DropdownMenu(
                            expanded = state.reportsMenuExpanded,
                            onDismissRequest = { dismissReportsMenu(state) },
                            offset = DpOffset(-offsetX.value, -offsetY.value),
                            properties = PopupProperties(
                                focusable = true,
                                dismissOnBackPress = true,
                                dismissOnClickOutside = true,
                            ),
                            shape = MaterialTheme.shapes.medium,
                            containerColor = MenuDefaults.containerColor,
                            tonalElevation = MenuDefaults.TonalElevation,
                            shadowElevation = MenuDefaults.ShadowElevation,
                        ) {
                            renderReportsMenu(state, userState, statusState)
                        }
                    }
                }
            }
        }
        PaymentMethod.Settings -> {
            DropdownMenuItem(
                checked = false,
                onCheckedChange = { checked -> onSettingsChecked(backStack, state, checked) },
                text = { renderSettingsItemText(menuType) },
                shapes = MenuDefaults.itemShape(firstIndexState.value, itemCount),
                leadingIcon = { renderSettingsItemIcon(menuType) },
            )
        }
    }
}

@Composable
private fun renderNavigationIcon(
    state: AccountViewModel2
){
    // Pressing back only calls enableSubmit; this icon does not touch the back stack.
    IconButton(
        onClick = {
            state.enableSubmit()
        }
    ) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
}
