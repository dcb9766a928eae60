package com.branotro.nrskmp.ui

import androidx.compose.b.d.s
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.a
import androidx.compose.material3.aM
import androidx.compose.material3.`as`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.IssueModel
import com.branotro.nrskmp.core.models.enumClasses.ListItemModel
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.Destinations
import app.resources.Res
import app.resources.default_user_name
import org.jetbrains.compose.resources.stringResource

// One section of a larger file of UI helpers. It holds the composables that draw the list
// items, the payment and issue rows and the top-bar icons, plus a small state helper.
// These members are declared in other sections:
//   private fun readMenuState(state: State<UiState>): UiState
//   private fun readUser(state: State<Users?>): Users?
//   private fun processPaymentInput(item: IssueModel, viewModel: AccountViewModel2, checked: Boolean)
//   private fun PaymentTitleText(item: IssueModel)

@Composable
private fun RenderListItemIcon(item: ListItemModel) {
    // A null description leaves the icon out of accessibility announcements.
    Icon(
        imageVector = item.icon,
        contentDescription = null
    )
}

@Composable
private fun RenderIconSlot(viewModel: AccountViewModel2) {
    `as`.a(viewModel.isMenuExpanded())
}

@Composable
private fun s.RenderPaymentToggle(viewModel: AccountViewModel2, userState: State<Users?>, menuState: State<UiState>) {
    val items = IssueModel.entries
    for (index in items.indices) {
        val item = items[index]
        // The shape depends on the position and the entry count, so reordering or adding
        // IssueModel entries changes the shapes of the other rows.
        val shape = aM.a(index, IssueModel.entries.size)
        // Each report type is only enabled when the user has the matching access right.
        val enabled = when (item) {
            // A null user counts as having no rights, since only an exact true passes. Cashier and
            // PriceLookupZ reuse the Z and X report rights. The when is an expression, so a new
            // IssueModel entry will not compile until it gets a branch. All items are also
            // disabled while the menu state is Idle.
            IssueModel.ReportZ -> readUser(userState)?.accessToZReport == true
            IssueModel.ReportX -> readUser(userState)?.accessToXReport == true
            IssueModel.CashierZ -> readUser(userState)?.accessToZReport == true
            IssueModel.CashierX -> readUser(userState)?.accessToXReport == true
            IssueModel.PriceLookupZ -> readUser(userState)?.accessToZReport == true
        } && readMenuState(menuState) != UiState.Idle
        // The handler is remembered by item ordinal and view model, so the same lambda is kept
        // across recompositions until either one changes.
        a(
            checked = false,
            onCheckedChange = remember(item.ordinal, viewModel) { { checked: Boolean -> processPaymentInput(item, viewModel, checked) } },
            thumbContent = { PaymentTitleText(item) },
            shape = shape,
            enabled = enabled
        )
    }
}

@Composable
private fun RenderListItemTitle(item: ListItemModel) {
    Text(
        text = stringResource(item.titleRes)
    )
}

@Composable
private fun RenderListItemTitleIcon(item: ListItemModel) {
    Icon(
        imageVector = item.icon,
        contentDescription = null
    )
}

@Composable
private fun RenderPaymentMethod(item: PaymentMethod) {
    // Null icon or title is skipped, so a method with neither draws an empty row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.icon?.let {
            Icon(imageVector = it, contentDescription = null)
        }
        item.titleRes?.let {
            Text(text = stringResource(it))
        }
    }
}

private fun openDestinationHandler(backStack: DestinationBackStack, viewModel: AccountViewModel2, checked: Boolean) {
    backStack.navigateTo(Destinations.Settings)
    viewModel.setShowDeleteConfirm(false)
}

@Composable
private fun RenderUserName(userState: State<Users?>) {
    val user = readUser(userState)
    // Falls back to the default name when there is no user or the user has no name.
    Text(
        text = user?.name ?: stringResource(Res.string.default_user_name)
    )
}

@Composable
private fun RenderPaymentSubtitle(item: PaymentMethod) {
    // A null subtitle draws nothing.
    item.subtitleRes?.let {
        Text(text = stringResource(it))
    }
}

@Composable
private fun RenderPaymentIcon(item: PaymentMethod) {
    item.subtitleIcon?.let {
        Icon(imageVector = it, contentDescription = null)
    }
}

private fun readIndexValue(indexState: State<Int>): Int {
    return indexState.value
}
