package com.branotro.nrskmp.calc

import androidx.compose.runtime.Composable
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.ui.RetailScreen as UiRetailScreen
import com.branotro.nrskmp.ui.balanceDialogContent
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import java.math.BigDecimal

/**
 * Desktop entry point for the retail screen.
 */
@Composable
fun RetailScreen(viewModel: SaleViewModel = koinViewModel(), navigator: DestinationBackStack = koinInject()) {
    UiRetailScreen(DesktopPlatform(), viewModel)
}

@Composable
fun HasBalanceDialog(text: BigDecimal, okAction: (Balance, BigDecimal) -> Unit) {
    balanceDialogContent(text, DesktopPlatform(), okAction)
}

