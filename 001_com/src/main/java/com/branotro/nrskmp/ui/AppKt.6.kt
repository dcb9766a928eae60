package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.transparentButton
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.IssueModel
import com.branotro.nrskmp.core.models.enumClasses.ListItemModel
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import org.jetbrains.compose.resources.stringResource

private fun readSelectedIndex(state: MutableState<Int?>): Int? = state.value

/**
 * Confirm button of the user picker; hands the current selection to [confirmPickedUser].
 */
@Composable
private fun PickUserConfirmButton(
    selectedIndexSetter: (Int) -> Unit,
    selectedIndex: MutableState<Int?>,
    onDismiss: () -> Unit,
) {
    transparentButton(
        onClick = { confirmPickedUser(selectedIndexSetter, onDismiss, selectedIndex) },
        content = {
            Text(
                text = "ยืนยัน",
                fontWeight = FontWeight.ExtraBold
            )
        }
    )
}

@Composable
private fun PickUserDismissButton(
    onDismissClick: () -> Unit,
) {
    transparentButton(
        onClick = onDismissClick,
        content = { Text("ยกเลิก") }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PickUserList(
    listItems: List<Users>,
    selectedIndex: MutableState<Int?>,
) {
    // rememberSaveable keeps the expanded state across recreation, such as a rotation.
    val flag = rememberSaveable { createBooleanState() }
    val expanded = readFlag(flag)
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { given0 -> toggleFlag(flag, given0) },
    ) {
        PickUserMenu(listItems, flag, selectedIndex)
    }
}

private fun clearScopeFlag(scope: androidx.compose.d.g.s) {
    scope.a(false)
}

private fun backAction(bs: DestinationBackStack) = bs.pop()

// Shows the back button only when there is somewhere to go back to.
@Composable
private fun AnimatedContentScope.TopAppBarBackButton(bs: DestinationBackStack, canGoBack: Boolean) {
    if (canGoBack) {
        IconButton(onClick = { backAction(bs) }) {
            Text("🔙", style = MaterialTheme.typography.titleLarge)
        }
    }
}

private fun clearSecondScopeFlag(scope: androidx.compose.d.g.s) {
    scope.a(false)
}

private fun confirmAction(vm: AccountViewModel2) = vm.setShowDeleteConfirm(true)

private fun cancelAction(vm: AccountViewModel2) = vm.setShowDeleteConfirm(false)

// Sums the points of every payment method listed before the given one.
private fun totalUsedPoints(issue: PaymentMethod): Int {
    // Order matters: this walks PaymentMethod entries in declaration order and stops at the given
    // one. With entries A(10), B(5), C(3), passing C gives 15, and passing the first entry gives
    // 0.
    return PaymentMethod.entries
        .takeWhile { it != issue }
        .sumOf { it.points }
}

private fun goBack(vm: AccountViewModel2, bs: DestinationBackStack) {
    // Clears the selection before leaving the screen, so no user stays selected after the pop.
    vm.clearSelectedUser()
    bs.pop()
}

private fun safePop(backStack: DestinationBackStack) = backStack.pop()

@Composable
private fun logOutDialogContent(
    vm: AccountViewModel2,
    bs: DestinationBackStack,
) {
    // The first action clears the selected user and pops; the second only pops.
    logOutUserDialog(
        { goBack(vm, bs) },
        { safePop(bs) }
    )
}

// The flag passed in by the caller is not used.
private fun showLogOutDialog(bs: DestinationBackStack, vm: AccountViewModel2, checked: Boolean) {
    bs.push(Destinations.SimpleDialog { logOutDialogContent(vm, bs) })
}

private fun goBackAction(bs: DestinationBackStack) = bs.pop()

private fun cancelReceiptAction(vm: AccountViewModel2, text: String) {
    // Passes a null index, unlike amountInputAction, which passes the chosen index.
    vm.launchIo { saveUserToDatabase(text, null) }
}

private fun navigateUpAction(bs: DestinationBackStack) = bs.pop()

private fun amountInputAction(vm: AccountViewModel2, text: String, index: Int) {
    vm.launchIo { saveUserToDatabase(text, index) }
}

@Composable
private fun cancelReceiptContent(bs: DestinationBackStack, vm: AccountViewModel2) {
    cancelReceiptDialog(
        { goBackAction(bs) },
        { text: String -> cancelReceiptAction(vm, text) }
    )
}

/**
 * Shows [prepaymentDialog] for the EFTs whose IP address is not blank.
 * Dismissing pops the back stack; a selection is handed to [amountInputAction].
 */
@Composable
private fun EftSelectionAction(vm: AccountViewModel2, bs: DestinationBackStack) {
    // Whitespace-only addresses are also dropped, so the dialog never lists them.
    val eftDevices = vm.efts.filterNot { it.ipAddress.isBlank() }
    prepaymentDialog(
        eftDevices,
        { navigateUpAction(bs) },
        { text: String, index: Int ->
            amountInputAction(vm, text, index)
        }
    )
}

// The flag passed in by the caller is not used.
private fun handleActionType(
    model: ListItemModel,
    bs: DestinationBackStack,
    vm: AccountViewModel2,
    checked: Boolean,
) {
    when (model) {
        // Dialogs go onto the back stack, so their dismiss actions close them with pop.
        ListItemModel.CancelReceipt -> bs.push(Destinations.SimpleDialog { cancelReceiptContent(bs, vm) })
        ListItemModel.Prepayment -> bs.push(Destinations.SimpleDialog { EftSelectionAction(vm, bs) })
        // Unblock pushes no dialog and leaves the back stack unchanged.
        ListItemModel.Unblock -> vm.launchIo { unblock() }
    }
}

/**
 * Stores the measured width (less 14.dp) and the measured height, both in dp.
 */
private fun updateSizeState(
    density: Density,
    measuredWidth: MutableState<Dp>,
    measuredHeight: MutableState<Dp>,
    coordinates: LayoutCoordinates,
) {
    // Converts the pixel size with the current density. At density 2, a 300 px width gives 150.dp
    // - 14.dp = 136.dp. A width under 14.dp gives a negative value.
    measuredWidth.value = with(density) { coordinates.size.width.toDp() } - 14.dp

    measuredHeight.value = with(density) { coordinates.size.height.toDp() }
}

private fun setSheetShown(vm: AccountViewModel2, shown: Boolean) = vm.setShowSheet(shown)

private fun closeSheet(vm: AccountViewModel2) = vm.setShowSheet(false)

// Runs the payment when the type carries a code, otherwise shows the dialog; the sheet is closed either way.
private fun onPaymentTypeSelected(paymentType: IssueModel, vm: AccountViewModel2, checked: Boolean) {
    // A code of only whitespace counts as blank, so it shows the dialog instead of running the
    // payment.
    if (paymentType.code.isNotBlank()) {
        vm.launchIo { processPayment(paymentType) }
    } else {
        vm.setShowDialog(true)
    }
    // Runs after either branch, so the sheet is always closed once a type is picked.
    vm.setShowSheet(false)
}

@Composable
private fun paymentTypeLabel(paymentType: IssueModel) {
    Text(stringResource(paymentType.titleRes))
}

@Composable
private fun ActionTitleText(issueModel: ListItemModel) {
    Text(stringResource(issueModel.titleRes))
}
