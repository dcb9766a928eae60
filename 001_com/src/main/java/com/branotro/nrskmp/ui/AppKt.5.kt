package com.branotro.nrskmp.ui

import androidx.compose.c.a.b.P
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.a.d.c_2
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.e.b.d
import com.branotro.nrskmp.components.transparentButton
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.calc.MyExposedDropdownMenu
import com.branotro.nrskmp.navigation.DestinationBackStack
import app.resources.Res
import app.resources.licenseWillExpire
import app.resources.session_timeout_title
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

@Composable
private fun AppContent(
    viewModel: AccountViewModel2,
    backStack: DestinationBackStack,
) {
    // The snackbar slot holds AppHeader, which shows messages posted to viewModel.snackbarState.
    Scaffold(
        topBar = { defaultTopAppBar(viewModel, backStack) },
        snackbarHost = {
            AppHeader(viewModel)
        },
        content = { padding ->
            ScreenContent(
                backStack = backStack,
                navDisplayHost = viewModel.navigator.navDisplay,
                navGraph = viewModel.navigator.navGraph,
                viewModel = viewModel,
                state = viewModel.showNavigationRail.collectAsState(),
                padding = padding
            )
        }
    )
}

@Composable
private fun AppHeader(viewModel: AccountViewModel2) {
    SnackbarHost(
        hostState = viewModel.snackbarState
    )
}

@Composable
private fun ScreenContent(
    backStack: DestinationBackStack,
    navDisplayHost: c_2,
    navGraph: d,
    viewModel: AccountViewModel2,
    state: State<Boolean>,
    padding: PaddingValues
) {
    // The Scaffold's inner padding is applied here so the navigation suite and its content stay
    // clear of the top bar.
    NavigationSuiteScaffold(
        navigationSuiteItems = { addNavigationItems(backStack) },
        modifier = Modifier.padding(padding),
        content = {
            renderNavHost(
                backStack = backStack,
                viewModel = viewModel,
                navDisplayHost = navDisplayHost,
                navGraph = navGraph,
                showNavigationRail = state
            )
        }
    )
}

@Composable
private fun LogOutUserDialogConfirmButton(onClick: () -> Unit) {
    transparentButton(
        content = AppLambdas.logOutConfirmContent(),
        onClick = onClick
    )
}

@Composable
private fun LogOutUserDialogDismissButton(onClick: () -> Unit) {
    transparentButton(
        content = AppLambdas.logOutDismissContent(),
        onClick = onClick
    )
}

/**
 * Read-only field showing the selected user, with a dropdown list of all users.
 */
@Composable
private fun ExposedDropdownMenuBoxScope.PickUserDropdown(
    userList: List<Users>,
    expanded: MutableState<Boolean>,
    selectedUserId: MutableState<Int?>
) {
    // With no selection, or an id matching no user, the field shows an empty string. If ids
    // repeat, the first matching user is shown.
    val selectedUser = userList.firstOrNull { it.id == selectedUserId.value }

    // The field is read-only and ignores typing, so the selection changes only through the menu
    // items below.
    OutlinedTextField(
        value = selectedUser?.name.orEmpty(),
        onValueChange = {},
        modifier = Modifier.padding(1.dp).menuAnchor(MenuAnchorType.b(), true),
        readOnly = true,
        label = AppLambdas.pickUserLabel(),
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
        },
        singleLine = true,
    )

    // Dismissing only collapses the menu and keeps the current selection.
    MyExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        // Picking a user stores its id, not the Users object, then closes the menu.
        userList.forEach { user ->
            DropdownMenuItem(
                text = { Text(text = user.name) },
                onClick = {
                    selectedUserId.value = user.id
                    expanded.value = false
                }
            )
        }
    }
}

/**
 * Shows an icon, a title and the session timeout count.
 */
@Composable
private fun UserInfo(viewModel: AccountViewModel2) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = P.a(Icons.b),
            contentDescription = null,
            tint = Color.h()
        )
        Text(
            text = stringResource(Res.string.session_timeout_title),
            fontSize = MaterialTheme.typography.i().i(),
            fontWeight = FontWeight.g()
        )
        // A null sessionTimeout picks the plural form for 0 and fills the placeholder with an
        // empty string, so the text still renders without a number.
        Text(
            text = pluralStringResource(
                Res.plurals.licenseWillExpire,
                viewModel.sessionTimeout?.toInt() ?: 0,
                viewModel.sessionTimeout?.toString() ?: ""
            ),
            modifier = Modifier.fillMaxWidth(),
            fontSize = MaterialTheme.typography.i().i(),
            textAlign = TextAlign.d()
        )
    }
}
