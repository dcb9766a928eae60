/*
 * Defines every navigation destination as a sealed set of serializable objects and data classes,
 * each tagged with one DestinationMarker kind: sheet, root, modal or transient dialog.
 * Destinations that carry arguments hold them as constructor properties, so they travel with the
 * destination when it is serialized. The header property maps each screen to its title as a
 * UiText, and every dialog falls through to null. isBackEnabled combines the marker kind with one
 * special case to decide whether back navigation is offered.
 */
package com.branotro.nrskmp.navigation

import androidx.compose.runtime.Composable
import com.branotro.nrskmp.components.ChartType
import com.branotro.nrskmp.components.Charts
import com.branotro.nrskmp.core.models.dataClasses.MainCategoryWithSubcategories
import com.branotro.nrskmp.core.models.dataClasses.PLU
import com.branotro.nrskmp.core.models.sealedClasses.UiText
import com.branotro.nrskmp.encoding.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.resources.Res
import app.resources.addDpt
import app.resources.addPlu
import app.resources.department
import app.resources.editDpt
import app.resources.editPlu
import app.resources.eft
import app.resources.extraSettings
import app.resources.items
import app.resources.payments
import app.resources.retail
import app.resources.settings
import app.resources.statistics
import app.resources.stock
import app.resources.users

@Serializable
sealed interface Destinations: DestinationMarker {

    /* --------------------
     * Sheet Destinations
     * -------------------- */

    @Serializable
    data object Retail: Destinations, DestinationMarker.SheetDestination

    @Serializable
    data class AnalyticalStatistics (val title: String, @Transient val data: List<Charts> = emptyList(), val type: ChartType): Destinations, DestinationMarker.SheetDestination {
        companion object {
            /**
             * Lets callers pass the chart type under the name chartType, which is forwarded to the
             * type property.
             */
            operator fun invoke(title: String, data: List<Charts>, chartType: ChartType) = AnalyticalStatistics(title, data, type = chartType)
        }
    }

    /**
     * Stock is a sheet like Retail, and isBackEnabled is false for it.
     */
    @Serializable
    data object Stock: Destinations, DestinationMarker.SheetDestination

    /* --------------------
     * Root and Modal Destinations
     * -------------------- */

    @Serializable
    data object Settings: Destinations, DestinationMarker.RootDestination

    /**
     * As a ModalDestination, ExtraSettings gets isBackEnabled true, as do Users, Eft and every
     * other modal below.
     */
    @Serializable
    data object ExtraSettings: Destinations, DestinationMarker.ModalDestination

    @Serializable
    data object Users: Destinations, DestinationMarker.ModalDestination

    @Serializable
    data object Eft: Destinations, DestinationMarker.ModalDestination

    /**
     * Root destinations get isBackEnabled false because they are neither modal nor
     * AnalyticalStatistics.
     */
    @Serializable
    data object Dpt: Destinations, DestinationMarker.RootDestination

    /**
     * The whole category with its subcategories is part of the destination, so it must be
     * serializable too. For example, a mainCategory id of 5 gives the editDpt header.
     */
    @Serializable
    data class DptDetails (val mainCategoryWithSubcategories: MainCategoryWithSubcategories): Destinations, DestinationMarker.ModalDestination

    @Serializable
    data object Items: Destinations, DestinationMarker.RootDestination

    /**
     * Carries the full PLU. A productId of 0 selects the addPlu header, and any other value
     * selects editPlu.
     */
    @Serializable
    data class ItemDetails (val plu: PLU): Destinations, DestinationMarker.ModalDestination

    @Serializable
    data object Statistics: Destinations, DestinationMarker.RootDestination

    /**
     * Shares the users title string with the Users destination.
     */
    @Serializable
    data object UserStatistics: Destinations, DestinationMarker.ModalDestination

    /**
     * Reuses the items title string, so its header matches the Items root screen.
     */
    @Serializable
    data object PriceLookupsStatistics: Destinations, DestinationMarker.ModalDestination

    @Serializable
    data object PaymentStatistics: Destinations, DestinationMarker.ModalDestination

    /* --------------------
     * Dialog Destinations
     * -------------------- */

    // Holds a lambda, so it is kept out of serialisation, like EFTDialog.
    data class SimpleDialog(val content: @Composable () -> Unit): Destinations, DestinationMarker.TransientDestination

    /**
     * The text is stored as a plain String, not a UiText. Like every transient destination, it
     * gets a null header and isBackEnabled false.
     */
    @Serializable
    data class ErrorDialog(val text: String): Destinations, DestinationMarker.TransientDestination

    /**
     * BigDecimal has no built-in kotlinx serializer, so the amount goes through
     * DecimalSerializer.
     */
    @Serializable
    data class RemainingBalanceDialog(@Serializable(with = DecimalSerializer::class) val amount: BigDecimal): Destinations, DestinationMarker.TransientDestination

    @Serializable
    data class LicenceKeyDialog(val change: Boolean): Destinations, DestinationMarker.TransientDestination

    /**
     * The amount uses the same DecimalSerializer as RemainingBalanceDialog.
     */
    data class EFTDialog(@Serializable(with = DecimalSerializer::class) val amount: BigDecimal, val onClick: (String) -> Unit): Destinations, DestinationMarker.TransientDestination

    // Title shown for the destination; an id of 0 means a new entry is being added
    val header: UiText? get() = when (this) {
        is Settings -> UiText.ResourceString(Res.string.settings)
        is Dpt -> UiText.ResourceString(Res.string.department)
        is DptDetails -> if (this.mainCategoryWithSubcategories.mainCategory.id == 0) UiText.ResourceString(Res.string.addDpt) else UiText.ResourceString(Res.string.editDpt)
        is Items -> UiText.ResourceString(Res.string.items)
        is ItemDetails -> if (this.plu.productId == 0) UiText.ResourceString(Res.string.addPlu) else UiText.ResourceString(Res.string.editPlu)
        is Statistics -> UiText.ResourceString(Res.string.statistics)
        is AnalyticalStatistics -> UiText.DynamicString(title)
        is PaymentStatistics -> UiText.ResourceString(Res.string.payments)
        is PriceLookupsStatistics -> UiText.ResourceString(Res.string.items)
        is UserStatistics -> UiText.ResourceString(Res.string.users)
        is ExtraSettings -> UiText.ResourceString(Res.string.extraSettings)
        is Users -> UiText.ResourceString(Res.string.users)
        is Eft -> UiText.ResourceString(Res.string.eft)
        is Stock -> UiText.ResourceString(Res.string.stock)
        is Retail -> UiText.ResourceString(Res.string.retail)
        else -> null
    }

    /**
     * AnalyticalStatistics is the only sheet that enables back. Retail and Stock, root
     * destinations and dialogs all give false.
     */
    val isBackEnabled: Boolean get() = (
            this is DestinationMarker.ModalDestination ||
                    this is Destinations.AnalyticalStatistics
            )

}
