/*
 * Holds ready-made composable lambdas that the app passes to navigation entries, adaptive
 * three-pane scaffolds, dialogs and bars as their content slots. Destination lambdas take a
 * Destinations type and either show a screen directly or build a Koin ViewModel from a field of
 * that destination. Scaffold lambdas ignore their ThreePaneScaffoldScope and show a centered
 * placeholder string, while the rest render button labels, titles, icons or nothing at all. Each
 * lambda is a val on an object, so it is created once and the same instance is handed over on
 * every recomposition. String resources are resolved only when a lambda runs inside composition,
 * not when the object is initialized.
 */
package com.branotro.nrskmp.ui

import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.DialogCard
import com.branotro.nrskmp.calc.RetailScreen
import com.branotro.nrskmp.navigation.Destinations
import app.resources.Res
import app.resources.acceptLabel
import app.resources.acceptTitle
import app.resources.cancel
import app.resources.closeLabel
import app.resources.confirmLabel
import app.resources.detailPlaceholder
import app.resources.detailsLabel
import app.resources.emptyText
import app.resources.headerTitle
import app.resources.inputLabel
import app.resources.menuTitle
import app.resources.neutralLabel
import app.resources.optionLabel
import app.resources.proceedLabel
import app.resources.proceedMessage
import app.resources.retryLabel
import app.resources.sortLabel
import app.resources.statisticsPlaceholder
import app.resources.submitLabel
import app.resources.tooltipText
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Composable content lambdas used by the app's navigation entries, dialogs and bars.
 */
public object AppComposableSingletons {
    /**
     * The destination argument is not read, and RetailScreen is called without arguments, so every
     * Retail entry shows the same screen.
     */
    public val retailLambda: @Composable (Destinations.Retail) -> Unit =
        @Composable { RetailScreen() }
    /**
     * Fills the pane and centers the placeholder. The Box alignment puts the Text in the middle,
     * and TextAlign.Center centers each line if the string wraps. The scope parameter is not used.
     */
    public val columnHeaderLambda: @Composable (ThreePaneScaffoldScope) -> Unit =
        @Composable {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(Res.string.detailPlaceholder),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    public val dptLambda: @Composable (Destinations.Dpt) -> Unit =
        @Composable { DptScreen() }
    /**
     * Koin runs the parametersOf lambda only when it has to create the ViewModel, and passes
     * mainCategoryWithSubcategories as its first injected parameter. If a ViewModel of that type
     * already exists in the same ViewModelStoreOwner, Koin returns that one unchanged, so a new
     * destination value would not reach it.
     */
    public val dptDetailsLambda: @Composable (Destinations.DptDetails) -> Unit =
        @Composable { details -> UpsertDpt(koinViewModel { parametersOf(details.mainCategoryWithSubcategories) }) }
    /**
     * Renders exactly the same placeholder as columnHeaderLambda. It is a separate instance, so a
     * change to one is not reflected in the other.
     */
    public val columnRowLambda: @Composable (ThreePaneScaffoldScope) -> Unit =
        @Composable {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(Res.string.detailPlaceholder),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    public val itemsLambda: @Composable (Destinations.Items) -> Unit =
        @Composable { PriceLookupListPane() }
    /**
     * Follows the same pattern as dptDetailsLambda. The destination's plu is the only parameter
     * handed to the Koin factory for the detail pane's ViewModel.
     */
    public val itemDetailsLambda: @Composable (Destinations.ItemDetails) -> Unit =
        @Composable { details -> PriceLookupDetailPane(koinViewModel { parametersOf(details.plu) }) }
    /**
     * This is the third copy of the detail placeholder. All three must be edited together if the
     * placeholder is meant to change everywhere.
     */
    public val columnFooterLambda: @Composable (ThreePaneScaffoldScope) -> Unit =
        @Composable {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(Res.string.detailPlaceholder),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    /**
     * Like the other screen lambdas below, it accepts the destination object only to match the
     * navigation entry's type and never reads it.
     */
    public val stockLambda: @Composable (Destinations.Stock) -> Unit =
        @Composable { Warehouse() }
    public val settingsLambda: @Composable (Destinations.Settings) -> Unit =
        @Composable { SettingsScreen() }
    public val usersLambda: @Composable (Destinations.Users) -> Unit =
        @Composable { UsersScreen() }
    public val eftLambda: @Composable (Destinations.Eft) -> Unit =
        @Composable { EftScreen() }
    public val extraSettingsLambda: @Composable (Destinations.ExtraSettings) -> Unit =
        @Composable { ExtraSettingsScreen() }
    /**
     * Uses the same layout as the column placeholders but shows the statistics placeholder string.
     */
    public val statisticsPlaceholderLambda: @Composable (ThreePaneScaffoldScope) -> Unit =
        @Composable {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(Res.string.statisticsPlaceholder),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    public val statisticsLambda: @Composable (Destinations.Statistics) -> Unit =
        @Composable { Statistics() }
    public val paymentStatisticsLambda: @Composable (Destinations.PaymentStatistics) -> Unit =
        @Composable { PaymentsStatistics() }
    public val priceLookupsStatisticsLambda: @Composable (Destinations.PriceLookupsStatistics) -> Unit =
        @Composable { PriceLookupsStatistics() }
    public val userStatisticsLambda: @Composable (Destinations.UserStatistics) -> Unit =
        @Composable { UserStatistics() }
    /**
     * The chart data and type are read from the destination and passed by position, so their
     * order must match the screen's parameter order.
     */
    public val analyticalStatisticsLambda: @Composable (Destinations.AnalyticalStatistics) -> Unit =
        @Composable { with(it) { AnalyticalStatistics(data, type) } }

    // ── Dialog content singletons ──

    public val errorDialogLambda: @Composable (Destinations.ErrorDialog) -> Unit =
        @Composable {
            // The message comes straight from the destination's text at display time, not from a
            // string resource. Whatever text the caller put into the ErrorDialog is shown as is,
            // inside the shared DialogCard frame.
            DialogCard {
                Text(
                    text = it.text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

    /**
     * Invokes the composable content stored in the destination without a DialogCard wrapper. Any
     * frame or padding therefore has to come from that content itself.
     */
    public val simpleDialogLambda: @Composable (Destinations.SimpleDialog) -> Unit =
        @Composable { it.content() }

    /**
     * The RowScope receiver lets these label lambdas be passed to button content slots. None of
     * the label lambdas use that scope.
     */
    public val confirmButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.confirmLabel)) }

    /**
     * cancelButtonLambda, proceedCancelButtonLambda and acceptCancelButtonLambda all show the same
     * cancel string. They are separate instances, so each one can be changed without affecting the
     * others.
     */
    public val cancelButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.cancel)) }

    public val neutralButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.neutralLabel)) }

    public val proceedButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.proceedLabel)) }

    public val proceedCancelButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.cancel)) }

    /**
     * TextAlign.Center acts only within the Text's own width. A one-line message has no width
     * modifier, so it is sized to its content and placed by its container.
     */
    public val proceedMessageLambda: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(Res.string.proceedMessage),
                textAlign = TextAlign.Center,
            )
        }

    public val acceptButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.acceptLabel)) }

    public val acceptCancelButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.cancel)) }

    public val acceptTitleLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.acceptTitle)) }

    public val menuTitleLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.menuTitle)) }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative and
     * announce nothing for it. Any spoken label has to come from the element that hosts the icon.
     */
    public val navigationIconLambda: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = androidx.compose.c.a.a.a.a.a(Icons.AutoMirrored.Filled),
                contentDescription = null,
            )
        }

    // Shown inside the tooltip below; it has no accessor of its own.
    private val tooltipTextLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.tooltipText)) }

    /**
     * PlainTooltip and TooltipScope belong to Material3's experimental tooltip API, which is why
     * the opt-in is needed. The receiver is the TooltipScope of whichever tooltip box shows this
     * lambda, and the private tooltipTextLambda is passed in as the tooltip body.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    public val tooltipLambda: @Composable TooltipScope.() -> Unit =
        @Composable { PlainTooltip(content = tooltipTextLambda) }

    /**
     * Unlike the navigation and logout icons, this icon sets a fixed contentDescription string
     * instead of a string resource. Screen readers read that literal text in every locale.
     */
    public val actionIconLambda: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = "Localized description",
            )
        }

    /**
     * The tint is a fixed Color.Red rather than a theme color, so it stays the same in light and
     * dark themes. Its contentDescription is null, as with the navigation icon.
     */
    public val logoutIconLambda: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Logout,
                contentDescription = null,
                tint = Color.Red,
            )
        }

    public val submitButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.submitLabel)) }

    /**
     * closeButtonLambda, dialogCloseButtonLambda and boldCloseLabelLambda all show the same close
     * string. Only the bold variant adds padding and weight.
     */
    public val closeButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.closeLabel)) }

    public val inputLabelLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.inputLabel)) }

    public val emptyTextLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.emptyText)) }

    /**
     * The label is limited to two lines, so a long translated label can wrap once. With Text's
     * default overflow, anything past the second line is clipped and no ellipsis is shown.
     */
    public val detailsButtonLambda: @Composable (RowScope) -> Unit =
        @Composable {
            Text(
                text = stringResource(Res.string.detailsLabel),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }

    public val dialogCloseButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.closeLabel)) }

    public val optionLabelLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.optionLabel)) }

    public val retryButtonLambda: @Composable (RowScope) -> Unit =
        @Composable { Text(text = stringResource(Res.string.retryLabel)) }

    public val sortLabelLambda: @Composable () -> Unit =
        @Composable { Text(text = stringResource(Res.string.sortLabel)) }

    /**
     * emptyContentLambda and noContentLambda both emit nothing. Passing either one fills a
     * required slot without drawing anything, and they behave identically even though they are
     * separate instances.
     */
    public val emptyContentLambda: @Composable () -> Unit =
        @Composable { }

    public val noContentLambda: @Composable () -> Unit =
        @Composable { }

    /**
     * fillMaxWidth makes the Text span its container, so TextAlign.Center centers the title across
     * the full width. Without it, the Text would wrap its content and a single line would show no
     * visible centering. The size is a fixed 18.sp instead of a typography style, so it does not
     * follow theme typography.
     */
    public val headerTitleLambda: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(Res.string.headerTitle),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
        }

    /**
     * The 4.dp padding adds space around the label, inside the button's own content padding.
     * Together with FontWeight.Bold, this is what sets this label apart from the other close
     * labels.
     */
    public val boldCloseLabelLambda: @Composable (RowScope) -> Unit =
        @Composable {
            Text(
                text = stringResource(Res.string.closeLabel),
                modifier = Modifier.padding(4.dp),
                fontWeight = FontWeight.Bold,
            )
        }
}
