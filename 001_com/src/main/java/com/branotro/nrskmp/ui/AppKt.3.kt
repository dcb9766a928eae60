package com.branotro.nrskmp.ui

import androidx.compose.d.g.s
import androidx.compose.d.g.v
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.bs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.Res
import app.resources.active_session_status
import app.resources.inactive_session_status
import com.branotro.nrskmp.components.transparentButton
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.NavDestination
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
private fun LicenceKeyDialogContent(coroutineScope: CoroutineScope, viewModel: AccountViewModel2, input: MutableState<TextFieldValue>, validationError: MutableState<String?>, navStack: DestinationBackStack, destination: Destinations.LicenceKeyDialog) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Enabled only when the input has a non-whitespace character, so a blank or all-space key
        // can never start a check.
        transparentButton(
            onClick = { launchLicenceCheck(coroutineScope, viewModel, navStack, input, validationError) },
            enabled = readInputValue(input).text.isNotBlank(),
            content = AppComposableSingletons.simpleDialogLambda
        )

        // This button also needs non-blank input, even though it only navigates back and never
        // reads the text.
        if (destination.shouldShowFirstButton) {
            transparentButton(
                onClick = { navStack.navigateBack() },
                enabled = readInputValue(input).text.isNotBlank(),
                content = AppComposableSingletons.licenceFirstButtonLambda
            )
        }

        // The weighted spacer takes up the spare height, which pushes the last button to the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        transparentButton(
            onClick = { launchNavigation(coroutineScope, navStack) },
            content = AppComposableSingletons.licenceSecondButtonLambda
        )
    }
}

private fun launchLicenceCheck(coroutineScope: CoroutineScope, viewModel: AccountViewModel2, navStack: DestinationBackStack, input: MutableState<TextFieldValue>, validationError: MutableState<String?>) {
    // Runs on the IO dispatcher so the check stays off the composition thread. The text is read
    // when the coroutine runs, not when the button is clicked.
    coroutineScope.launch(Dispatchers.IO) {
        viewModel.navigateTo(navStack, readInputValue(input).text)
    }
}

@Composable
private fun StatusText(viewModel: AccountViewModel2) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        Text(
            stringResource(
                if (viewModel.hasActiveSession)
                    Res.string.active_session_status
                else
                    Res.string.inactive_session_status
            )
        )
    }
}

private fun navigateToRoute(navStack: DestinationBackStack, screen: NavDestination) {
    navStack.navigateTo(screen.route)
}

@Composable
private fun NavItemIcon(screen: NavDestination) {
    Icon(painterResource(screen.icon), contentDescription = null)
}

@Composable
private fun NavItemLabel(screen: NavDestination) {
    Text(stringResource(screen.labelRes))
}

private fun hideSheet(sheetState: s) {
    sheetState.a(false)
}

@Composable
private fun ShowErrorMessage(validationError: MutableState<String?>) {
    // Throws if the error is null. LicenceInputField only composes this when an error is set.
    Text(readStringState(validationError)!!)
}

@Composable
private fun LicenceInputField(input: MutableState<TextFieldValue>, validationError: MutableState<String?>) {
    bs(
        value = readInputValue(input),
        onValueChange = { setInputValue(input, it) },
        modifier = Modifier.fillMaxWidth(),
        supportingText = if (readStringState(validationError) != null) {
            { ShowErrorMessage(validationError) }
        } else {
            // With no error, no supporting slot is given at all. isError below follows the same
            // null check.
            null
        },
        isError = readStringState(validationError) != null,
        minLines = 8
    )
}

private fun createValidState(viewModel: AccountViewModel2): MutableState<Boolean> {
    // Null timeout counts as invalid. Zero counts as valid, since the test is >= 0.
    val sessionValid = viewModel.getSessionTimeout() != null && viewModel.getSessionTimeout()?.let { it >= 0 } ?: false
    return mutableStateOf(sessionValid)
}

private fun createEmptyState(): MutableState<String?> {
    return mutableStateOf(null)
}

private fun createInputState(text: State<String?>): MutableState<TextFieldValue> {
    // A null source value starts the field empty.
    return mutableStateOf(TextFieldValue(text.value ?: ""))
}

private fun readInputValue(input: MutableState<TextFieldValue>): TextFieldValue {
    return input.value
}

private fun setInputValue(input: MutableState<TextFieldValue>, value: TextFieldValue) {
    input.value = value
}

private fun readStringState(state: MutableState<String?>): String? {
    return state.value
}

private fun createActiveState(viewModel: AccountViewModel2): MutableState<Boolean> {
    return mutableStateOf(viewModel.isSyncing)
}

private fun launchNavigation(coroutineScope: CoroutineScope, navStack: DestinationBackStack) {
    coroutineScope.launch {
        navStack.navigateBack()
    }
}

private fun startPayment(navStack: DestinationBackStack, viewModel: AccountViewModel2, account: Account, amount: BigDecimal) {
    when (account) {
        Account.Card -> {
            // Card payments open the EFT dialog, whose callback passes the returned key straight
            // to navigateTo.
            navStack.addDestinations(Destinations.EFTDialog(amount) { licenceKey ->
                submitLicenceKey(viewModel, navStack, licenceKey)
            })
        }
        Account.Cash -> {
            // BigDecimal is formatted with %s, so an amount of 12.50 gives "5/1/12.50////" and
            // keeps its scale.
            val cashRoute = "5/1/%s////".format(amount)
            viewModel.navigateTo(navStack, cashRoute)
        }
        else -> {
            val paymentRoute = "5/3/%s////".format(amount)
            viewModel.navigateTo(navStack, paymentRoute)
        }
    }
}

private fun submitLicenceKey(viewModel: AccountViewModel2, navStack: DestinationBackStack, licenceKey: String) {
    viewModel.navigateTo(navStack, licenceKey)
}

private fun addNavigationItems(navStack: DestinationBackStack, selectScreen: androidx.compose.material3.a.e.s) {
    val items = NavDestination.destinations()
    for (screen in items) {
        // An item is marked selected only when its route matches the current route exactly.
        val compared = screen.route == navStack.currentRoute()
        val itemModifier = v.a(Modifier) { hideSheet(it) }
        selectScreen.a(
            compared,
            { navigateToRoute(navStack, screen) },
            { NavItemIcon(screen) },
            itemModifier,
            label = { NavItemLabel(screen) }
        )
    }
}
