/*
 * Ties each statistics page to its icon, its title resource and the navigation destination that
 * opens it. A screen listing entries shows them in declaration order, so moving a constant moves
 * its row.
 */
package com.branotro.nrskmp.core.models.enumClasses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.Res
import app.resources.items
import app.resources.payments
import app.resources.users
import com.branotro.nrskmp.navigation.Destinations
import org.jetbrains.compose.resources.StringResource

/** A statistics page, in the order the statistics screen lists them. */
enum class StatisticsType(val icon: ImageVector, val title: StringResource, val destination: Destinations) {
    /**
     * Each constant's destination has the same name as the constant itself.
     */
    PaymentStatistics(Icons.Default.ShoppingCart, Res.string.payments, Destinations.PaymentStatistics),
    PriceLookupsStatistics(Icons.Default.List, Res.string.items, Destinations.PriceLookupsStatistics),
    UserStatistics(Icons.Default.Person, Res.string.users, Destinations.UserStatistics),
}
