/*
 * Lists the navigation sections, tying each one to its route in Destinations, an icon and a
 * localized label. Callers read them through destinations().
 */
package com.branotro.nrskmp.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PointOfSale
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.Res
import app.resources.department
import app.resources.items
import app.resources.retail
import app.resources.settings
import app.resources.statistics
import app.resources.stock
import org.jetbrains.compose.resources.StringResource

/** The sections of the navigation suite: each opens its destination, shown with an icon and a label. */
enum class NavDestination(val route: Destinations, val icon: ImageVector, val labelRes: StringResource) {
    /**
     * The order of these entries is the order destinations() returns them in.
     */
    Retail(Destinations.Retail, Icons.Default.PointOfSale, Res.string.retail),
    Stock(Destinations.Stock, Icons.Default.Inventory, Res.string.stock),
    Dpt(Destinations.Dpt, Icons.Default.Category, Res.string.department),
    Items(Destinations.Items, Icons.Default.List, Res.string.items),
    Statistics(Destinations.Statistics, Icons.Default.BarChart, Res.string.statistics),
    Settings(Destinations.Settings, Icons.Default.Settings, Res.string.settings);

    companion object {
        /**
         * entries holds every constant in declaration order, starting with Retail.
         */
        fun destinations(): List<NavDestination> = entries
    }
}
