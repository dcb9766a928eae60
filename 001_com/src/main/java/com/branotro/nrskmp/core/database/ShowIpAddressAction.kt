/*
 * Shows the given IP address in a snackbar when invoked with a SnackbarHostState.
 */
package com.branotro.nrskmp.core.database

import androidx.compose.material3.SnackbarHostState

internal class ShowIpAddressAction(
    private val ipAddress: String
) : suspend (SnackbarHostState) -> Unit {
    override suspend fun invoke(receiver: SnackbarHostState) {
        receiver.showSnackbar(ipAddress)
    }
}
