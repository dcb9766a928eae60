package com.branotro.nrskmp.ui

import androidx.compose.b.d.W
import androidx.compose.b.d.Y
import androidx.compose.b.d.aG
import androidx.compose.d.B.i
import androidx.compose.d.q_2
import androidx.compose.d.x.b.D
import androidx.compose.material3.a.d.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.e.b.d
import com.branotro.nrskmp.calc.HasBalanceDialog
import com.branotro.nrskmp.components.DialogSurface
import com.branotro.nrskmp.components.navigationDialog
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations

/**
 * Shows the remaining-balance dialog for the amount carried by the destination, and logs the
 * active user in with the chosen item.
 */
@Composable
private fun renderRemainingBalanceDialog(
    backStack: DestinationBackStack,
    account: AccountViewModel2,
    dialog: Destinations.RemainingBalanceDialog,
) {
    // A selection is dropped when no user is active, because login needs that user.
    HasBalanceDialog(dialog.amount) { item, amount ->
        account.activeUser?.let { user ->
            login(backStack, user, item)
        }
    }
}

@Composable
private fun renderEftDialog(
    account: AccountViewModel2,
    backStack: DestinationBackStack,
    dialog: Destinations.EFTDialog,
) {
    eftPicker(
        efts = account.efts.filter { !it.ipAddress.isBlank() && it.port != null && it.terminalId != null },
        amount = dialog.amount,
        onDismiss = backStack::navigateBack,
        onSelect = dialog.charts,
    )
}

@Composable
private fun renderLicenceKeyDialog(
    state: State<String?>,
    account: AccountViewModel2,
    backStack: DestinationBackStack,
    dialog: Destinations.LicenceKeyDialog,
) {
    // Keyed on the stored key, so the field resets to it whenever it changes. A null key shows as
    // an empty field.
    val text = rememberSaveable(state.value, stateSaver = D.e()) { mutableStateOf(D(state.value ?: "")) }
    val scope = rememberCoroutineScope()
    // Saveable so the error flag survives recreation. It is not keyed on the stored key, so it is
    // not cleared when the key changes.
    val error = rememberSaveable { mutableStateOf(false) }
    navigationDialog(
        presentationStyle = W.b(q_2.b, Y.b),
        content = {
            LicenceKeyDialogContent(
                scope = scope,
                account = account,
                text = text,
                error = error,
                backStack = backStack,
                dialog = dialog
            )
        },
        title = {
            LicenceKeyDialogTitle(account)
        },
        text = {
            LicenceKeyField(text, error)
        }
    )
}

/**
 * Maps each destination class to its renderer and hosts the back stack. Going back always pops
 * through navigateBack.
 */
@Composable
private fun renderNavHost(
    backStack: DestinationBackStack,
    navHost: c_2,
    graph: d,
    account: AccountViewModel2,
    state: State<String?>,
) {
    val destinations = backStack.destinations
    val modifier = aG.c(q_2.b)
    val onBack = backStack::navigateBack
    val entryDecorators = listOf(androidx.e.a.h.a(), androidx.d.c.c.d.a())
    val sceneStrategy = navHost.a(graph)
    // Any destination class not registered below throws here. A new Destinations type needs its
    // own registration.
    val provider = androidx.e.a.d<Any> { key -> error("Unknown destination: $key") }
    provider.a(Destinations.Retail::class, { it.toString() }, emptyMap()) {
        renderRetail()
    }
    provider.a(Destinations.Dpt::class, { it.toString() }, c_2.a.a { }) {
        renderDpt()
    }
    provider.a(Destinations.DptDetails::class, { it.toString() }, c_2.a.a()) {
        renderDptDetails(it)
    }
    provider.a(Destinations.Items::class, { it.toString() }, c_2.a.a { }) {
        renderItems()
    }
    provider.a(Destinations.ItemDetails::class, { it.toString() }, c_2.a.a()) {
        renderItemDetails(it)
    }
    provider.a(Destinations.Settings::class, { it.toString() }, c_2.a.a { }) {
        renderSettings()
    }
    provider.a(Destinations.Users2::class, { it.toString() }, emptyMap()) {
        renderUsers()
    }
    provider.a(Destinations.Eft::class, { it.toString() }, c_2.a.a()) {
        renderEft()
    }
    provider.a(Destinations.ExtraSettings::class, { it.toString() }, c_2.a.a()) {
        renderExtraSettings()
    }
    provider.a(Destinations.PaymentStatistics::class, { it.toString() }, c_2.a.a()) {
        renderPaymentStatistics()
    }
    provider.a(Destinations.PriceLookupsStatistics::class, { it.toString() }, c_2.a.a { }) {
        renderPriceLookupsStatistics()
    }
    provider.a(Destinations.Statistics::class, { it.toString() }, c_2.a.a()) {
        renderStatistics()
    }
    provider.a(Destinations.Stock::class, { it.toString() }, c_2.a.a()) {
        renderStock()
    }
    provider.a(Destinations.UserStatistics::class, { it.toString() }, c_2.a.a()) {
        renderUserStatistics()
    }
    provider.a(Destinations.AnalyticalStatistics::class, { it.toString() }, emptyMap()) {
        renderAnalyticalStatistics()
    }
    provider.a(Destinations.RemainingBalanceDialog::class, { it.toString() }, d.a.a(i(false, false, true))) {
        renderRemainingBalanceDialog(backStack, account, it)
    }
    provider.a(Destinations.EFTDialog::class, { it.toString() }, d.a.a(i(false, false, true))) {
        renderEftDialog(account, backStack, it)
    }
    provider.a(Destinations.ErrorDialog::class, { it.toString() }, d.a.a()) {
        renderErrorDialog(it)
    }
    provider.a(Destinations.SimpleDialog::class, { it.toString() }, d.a.a()) {
        renderSimpleDialog(it)
    }
    // The licence dialog can only be dismissed once a key is stored and the account is not busy.
    provider.a(
        Destinations.LicenceKeyDialog::class,
        { it.toString() },
        d.a.a(
            i(
                !state.value.isNullOrBlank() && !account.isLoading,
                !state.value.isNullOrBlank() && !account.isLoading,
            )
        ),
    ) {
        // The stored key is passed in so the dialog can prefill from it.
        renderLicenceKeyDialog(state, account, backStack, it)
    }
    androidx.e.c.b.a(
        backStack = destinations,
        modifier = modifier,
        onBack = onBack,
        entryDecorators = entryDecorators,
        sceneStrategy = sceneStrategy,
        entryProvider = provider.a(),
    )
}

// One renderer per destination; a screen that is not in the build yet shows a placeholder.
@Composable
private fun ScreenNotThereYet(name: String) {
    Text("The $name screen is not there yet.", Modifier.padding(16.dp))
}

@Composable
private fun renderRetail() = ScreenNotThereYet("sales")

@Composable
private fun renderDpt() = ScreenNotThereYet("departments")

@Composable
private fun renderDptDetails(destination: Destinations.DptDetails) = ScreenNotThereYet("department details")

@Composable
private fun renderItems() = ScreenNotThereYet("items")

@Composable
private fun renderItemDetails(destination: Destinations.ItemDetails) = ScreenNotThereYet("item details")

@Composable
private fun renderSettings() = ScreenNotThereYet("settings")

@Composable
private fun renderUsers() = ScreenNotThereYet("cashiers")

@Composable
private fun renderEft() = ScreenNotThereYet("EFT terminals")

@Composable
private fun renderExtraSettings() = ScreenNotThereYet("extra settings")

@Composable
private fun renderPaymentStatistics() = ScreenNotThereYet("payment statistics")

@Composable
private fun renderPriceLookupsStatistics() = ScreenNotThereYet("item statistics")

@Composable
private fun renderStatistics() = ScreenNotThereYet("statistics")

@Composable
private fun renderStock() = ScreenNotThereYet("stock")

@Composable
private fun renderUserStatistics() = ScreenNotThereYet("cashier statistics")

@Composable
private fun renderAnalyticalStatistics() = ScreenNotThereYet("analytical statistics")

@Composable
private fun renderErrorDialog(dialog: Destinations.ErrorDialog) = DialogSurface { Text(dialog.text, Modifier.padding(24.dp)) }

@Composable
private fun renderSimpleDialog(dialog: Destinations.SimpleDialog) = dialog.content()
