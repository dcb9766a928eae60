/*
 * Builds the settings list pane and three further screens: users, EFT terminals and extra
 * settings. The pane edits the register and scale addresses, flips two switches that save through
 * AccountViewModel, opens the licence dialog, runs backup export and import through system
 * choosers, and links to the three screens. The users and EFT screens list what their view models
 * hold, with a button that runs a load through the view model. The extra settings screen sends
 * numeric ranges typed in pairs of fields and reloads data.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.apply
import app.resources.backup
import app.resources.changeLicenseKey
import app.resources.clearDisplay
import app.resources.dptTitle
import app.resources.eft
import app.resources.extraSettings
import app.resources.iconLabel
import app.resources.no_eft_accounts
import app.resources.no_entries
import app.resources.plus_title
import app.resources.priceLookupReport
import app.resources.primaryActionLabel
import app.resources.submitLabel
import app.resources.users
import app.resources.xReport
import app.resources.zReport
import com.branotro.nrskmp.calc.ChooseDirectory
import com.branotro.nrskmp.calc.ChooseFile
import com.branotro.nrskmp.core.models.common.ExportFormat
import com.branotro.nrskmp.core.pricing.AccountViewModel
import com.branotro.nrskmp.core.pricing.EftListViewModel
import com.branotro.nrskmp.core.pricing.UsersViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.composables.SettingsComposableSingletons
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** Settings (list pane): the register and scale addresses, the two switches, licence, backup and the modal screens. */
@Composable
fun SettingsScreen(viewModel: AccountViewModel = koinViewModel(), backStack: DestinationBackStack = koinInject()) {
    // The switches show these collected values, so a tap shows as changed only once the view
    // model's flow emits the saved value.
    val clearDisplayAfterSale by viewModel.clearDisplayAfterSale.collectAsState()
    val reportItemAfterZ by viewModel.reportItemAfterZ.collectAsState()
    // This flag has three states: null shows no chooser, true shows the folder chooser for export,
    // and false shows the file chooser for import.
    val exporting = remember { mutableStateOf<Boolean?>(null) }
    LazyColumn {
        item {
            // The register row passes ecrIpInvalid as it stands, while the scale row negates
            // scaleIpValid; both arrive in AddressRow as an "invalid" flag.
            AddressRow(SettingsComposableSingletons.cashRegisterLabel, viewModel.ecrIp, { viewModel.ecrIp = it }, viewModel.ecrIpInvalid, viewModel::saveEcrIp)
        }
        item {
            // The scale label's content is wrapped in a Row so that it can serve as a single
            // composable label.
            AddressRow({ Row(content = SettingsComposableSingletons.scaleLabel) }, viewModel.scaleIp, { viewModel.scaleIp = it }, !viewModel.scaleIpValid, viewModel::saveScaleIp)
        }
        item {
            ListItem({ Text(stringResource(Res.string.clearDisplay)) }, trailingContent = { Switch(clearDisplayAfterSale, viewModel::saveClearDisplayAfterSale) })
        }
        item {
            ListItem({ Text(stringResource(Res.string.priceLookupReport)) }, trailingContent = { Switch(reportItemAfterZ, viewModel::saveReportItemAfterZ) })
        }
        item {
            // The licence dialog is pushed with addDestination, while the rows below use
            // navigateTo.
            ListItem({ Row(content = SettingsComposableSingletons.licenceHeading) }, trailingContent = {
                TextButton({ backStack.addDestination(Destinations.LicenceKeyDialog(true)) }) { Text(stringResource(Res.string.changeLicenseKey)) }
            })
        }
        item {
            ListItem({ Row(content = SettingsComposableSingletons.backupLabel) }, trailingContent = {
                Row {
                    // Backup sets the flag to true and Apply sets it to false. The matching
                    // chooser is composed below the list until its callback runs.
                    TextButton({ exporting.value = true }) { Text(stringResource(Res.string.backup)) }
                    TextButton({ exporting.value = false }) { Text(stringResource(Res.string.apply)) }
                }
            })
        }
        // Each pair holds a destination and its title; tapping the row navigates there.
        items(listOf(Destinations.Users to Res.string.users, Destinations.Eft to Res.string.eft, Destinations.ExtraSettings to Res.string.extraSettings)) { (destination, title) ->
            ListItem({ Text(stringResource(title)) }, Modifier.clickable { backStack.navigateTo(destination) })
        }
    }
    // Export asks for a folder, import for a JSON file; a cancelled chooser does nothing.
    when (exporting.value) {
        // Each callback first resets the flag to null, so the chooser leaves composition. A null
        // path, from a cancelled chooser, does nothing. A chosen folder is stored on the view
        // model before exportBackup is called.
        true -> ChooseDirectory { path ->
            exporting.value = null
            path?.let { viewModel.backupDirectory = it; viewModel.exportBackup() }
        }
        // Only JSON files are offered for import, and the chosen file is stored before
        // importBackup runs.
        false -> ChooseFile(ExportFormat.Json) { path ->
            exporting.value = null
            path?.let { viewModel.backupFile = it; viewModel.importBackup() }
        }
        // With no choice pending, nothing extra is composed.
        null -> {}
    }
}

/** An IP address field; the save button stays off while the address is malformed. */
@Composable
private fun AddressRow(label: @Composable () -> Unit, value: TextFieldValue, onValue: (TextFieldValue) -> Unit, invalid: Boolean, onSave: () -> Unit) {
    // Typing goes out through onValue, and the field shows whatever value the caller passes back
    // in.
    Row(Modifier.padding(16.dp, 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        OutlinedTextField(value, onValue, Modifier.weight(1f), label = label, isError = invalid, singleLine = true)
        // The save button is disabled while invalid is true.
        TextButton(onSave, enabled = !invalid) { Text(stringResource(Res.string.primaryActionLabel)) }
    }
}

/** The cashiers the register holds, with their report rights. */
@Composable
fun UsersScreen(viewModel: UsersViewModel = koinViewModel()) {
    // The load button hands LoadUsersLambda the view model's current users list.
    LazyColumn {
        item { TextButton({ viewModel.launchWithRepository(LoadUsersLambda(viewModel.users)) }) { Text(stringResource(Res.string.iconLabel)) } }
        // An empty list shows a single no_entries row, and the items call below then adds nothing.
        if (viewModel.users.isEmpty()) item { ListItem({ Text(stringResource(Res.string.no_entries)) }) }
        items(viewModel.users) { user ->
            val rights = listOfNotNull(Res.string.zReport.takeIf { user.accessToZReport }, Res.string.xReport.takeIf { user.accessToXReport })
            // Only granted rights are listed, joined with ", ". A user with neither right gets
            // empty supporting text.
            ListItem({ Text("${user.id}. ${user.name}") }, supportingContent = { Text(rights.map { stringResource(it) }.joinToString()) })
        }
    }
}

/** The EFT terminals the register holds. */
@Composable
fun EftScreen(viewModel: EftListViewModel = koinViewModel()) {
    LazyColumn {
        // getEfts() is called anew for the button, the empty check and the items, so each reads
        // the list as it stands at that point.
        item { TextButton({ viewModel.runWithRepository(LoadEftsLambda(viewModel.getEfts())) }) { Text(stringResource(Res.string.iconLabel)) } }
        if (viewModel.getEfts().isEmpty()) item { ListItem({ Text(stringResource(Res.string.no_eft_accounts)) }) }
        // A null port leaves nothing after the colon, and a null terminalId leaves nothing after
        // the space.
        items(viewModel.getEfts()) { eft ->
            ListItem({ Text("${eft.id}. ${eft.description}") }, supportingContent = { Text("${eft.ipAddress}:${eft.port ?: ""} ${eft.terminalId.orEmpty()}") })
        }
    }
}

/** The register's range commands (departments, items from/to) and the reload of its lists. */
@Composable
fun ExtraSettingsScreen(viewModel: AccountViewModel = koinViewModel()) {
    LazyColumn {
        // The department row submits through DepartmentReportFunctionRef, while the item row calls
        // viewModel.itemReport directly.
        item { RangeRow(Res.string.dptTitle, viewModel.departmentReportFrom, { viewModel.departmentReportFrom = it }, viewModel.departmentReportTo, { viewModel.departmentReportTo = it }, DepartmentReportFunctionRef(viewModel)) }
        item { RangeRow(Res.string.plus_title, viewModel.itemReportFrom, { viewModel.itemReportFrom = it }, viewModel.itemReportTo, { viewModel.itemReportTo = it }, viewModel::itemReport) }
        item { TextButton(viewModel::reloadData) { Text(stringResource(Res.string.iconLabel)) } }
    }
}

@Composable
private fun RangeRow(title: StringResource, from: TextFieldValue, onFrom: (TextFieldValue) -> Unit, to: TextFieldValue, onTo: (TextFieldValue) -> Unit, onSubmit: () -> Unit) {
    // The unweighted button is measured first, and the title and the two fields share the
    // remaining width in equal thirds.
    Row(Modifier.padding(16.dp, 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f))
        OutlinedTextField(from, onFrom, Modifier.weight(1f), singleLine = true)
        OutlinedTextField(to, onTo, Modifier.weight(1f), singleLine = true)
        TextButton(onSubmit) { Text(stringResource(Res.string.submitLabel)) }
    }
}
