package com.branotro.nrskmp.ui

import androidx.compose.b.d.W
import androidx.compose.b.d.Y
import androidx.compose.d.g.A
import androidx.compose.d.q_2
import androidx.compose.d.x.b.D
import androidx.compose.material3.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.branotro.nrskmp.components.navigationDialog
import com.branotro.nrskmp.components.simpleAlertDialog
import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.navigation.DestinationBackStack
import org.koin.compose.koinInject

@Composable
private fun LogOutUserDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    navigationDialog(
        title = { LogOutUserDialogTitle(onConfirm) },
        text = { LogOutUserDialogBody(onDismiss) },
        content = logOutUserDialogContent
    )
}

@Composable
private fun PickUser(list: List<Users>, onDismiss: () -> Unit, onSelect: (Int) -> Unit) {
    val selection = rememberSaveable { createSelectedUserState() }
    val properties = androidx.compose.d.B.i(true, true, true)
    val modifier = W.a(q_2.b, Y.a)
    simpleAlertDialog(
        modifier = modifier,
        onDismissRequest = onDismiss,
        icon = { PickUserSheet(onSelect, selection, onDismiss) },
        confirmButton = { PickUserConfirmButton(onDismiss) },
        properties = properties,
        title = pickUserPlaceholderLambda,
        text = { PickUserList(list, selection) }
    )
}

@Composable
private fun DefaultTopAppBar(viewModel: AccountViewModel2, backStack: DestinationBackStack = koinInject()) {
    // remember without a key keeps the first flow for this composition, so recomposition does not
    // call getUiState again or restart collection, even if a different viewModel is passed later.
    val uiState = remember { viewModel.getUiState() }.collectAsStateWithLifecycle()
    val selectedUser = remember { viewModel.getSelectedUser() }.collectAsStateWithLifecycle()
    val modifier = W.b(q_2.b, Y.a)
    e_2.a(
        { titleWithLogo(backStack, viewModel) },
        modifier,
        { renderActionRow(backStack) },
        { topAppBarContent(viewModel, backStack, selectedUser, uiState, this) }
    )
}

@Composable
private fun PrepaymentDialog(list: List<EFT>, onConfirm: () -> Unit, onSubmit: (String, Int) -> Unit) {
    // rememberSaveable keeps the entered amount, flag and chosen index across configuration
    // changes. The amount is stored through the given saver.
    val paymentAmount = rememberSaveable(stateSaver = D.e()) { createAmountState() }
    val value = rememberSaveable { createFlagState() }
    val selectedIndex = rememberSaveable { createIndexState() }
    val amount = getAmount(paymentAmount)
    // Keyed on amount, so a new derived state is built whenever the amount changes. The validity
    // check is then reread only when the state it reads changes.
    val isPositiveAmount3 = remember(amount) { derivedStateOf { isPositiveAmount(paymentAmount) } }
    navigationDialog(
        title = { prepaymentDialogContent(onSubmit, paymentAmount, selectedIndex, isPositiveAmount3) },
        text = { prepaymentDialogBody(onConfirm) },
        content = { prepaymentDialogContent(value, paymentAmount, list, selectedIndex) }
    )
}

@Composable
private fun CancelReceiptDialog(onCancel: () -> Unit, onTextChanged: (String) -> Unit) {
    val value = rememberSaveable(stateSaver = D.e()) { newReceiptState() }
    val focusRequester = remember { A() }
    // The Unit key runs this once when the dialog enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        A.a(focusRequester, 0, 1)
    }
    navigationDialog(
        title = { cancelReceiptDialogContent(onTextChanged, value) },
        text = { cancelReceiptButton(onCancel) },
        content = { cancelReceiptFields(value, focusRequester, onTextChanged) }
    )
}
