/*
 * Gives each action of the top bar's Actions section its icon and its title resource. The number
 * of constants also sets the Actions section's item count in TopBarMenuSection, so adding one here
 * grows that section.
 */
package com.branotro.nrskmp.core.models.enumClasses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.Res
import app.resources.cancelReceipt
import app.resources.prepayment
import app.resources.reports
import app.resources.unblock
import org.jetbrains.compose.resources.StringResource

/** An entry of the top bar's Actions section, in menu order. */
enum class TopBarAction(val icon: ImageVector, val titleRes: StringResource) {
    Reports(Icons.Default.List, Res.string.reports),
    Prepayment(Icons.Default.ShoppingCart, Res.string.prepayment),
    CancelReceipt(Icons.Default.Clear, Res.string.cancelReceipt),
    Unblock(Icons.Default.Lock, Res.string.unblock),
}
