package com.branotro.nrskmp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.resources.Res
import app.resources.loading
import com.branotro.nrskmp.components.DialogSurface
import com.branotro.nrskmp.components.DialogWindow
import com.branotro.nrskmp.core.models.dataClasses.EFT
import java.math.BigDecimal
import org.jetbrains.compose.resources.stringResource

import androidx.compose.d.g.v
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.bs
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.active_session_status
import app.resources.inactive_session_status
import com.branotro.nrskmp.components.transparentButton
import com.branotro.nrskmp.core.pricing.ShellViewModel
import com.branotro.nrskmp.core.models.enumClasses.Account
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

import androidx.compose.b.d.W
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.b.d.aG
import androidx.compose.ui.focus.FocusProperties
import androidx.navigation3.scene.DialogSceneStrategy
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.calc.HasBalanceDialog
import com.branotro.nrskmp.components.navigationDialog

import androidx.compose.c.a.b.P
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.calc.MyExposedDropdownMenu
import app.resources.licenseWillExpire
import app.resources.session_timeout_title
import org.jetbrains.compose.resources.pluralStringResource

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.branotro.nrskmp.core.models.enumClasses.Report
import com.branotro.nrskmp.core.models.enumClasses.TopBarAction
import com.branotro.nrskmp.core.models.enumClasses.TopBarMenuSection

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.a
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import androidx.compose.material3.`as`
import androidx.compose.runtime.remember
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import app.resources.default_user_name

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MenuDefaults
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.util.fastForEachIndexed
import app.resources.logo_dark
import app.resources.logo_light

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.ui.NavDisplay
import androidx.compose.material3.cF
import androidx.compose.material3.cI
import androidx.compose.material3.cK
import androidx.compose.material3.cL
import androidx.compose.material3.ca
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHashCode
import com.branotro.nrskmp.components.ActionButton

import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import com.branotro.nrskmp.components.CustomOutlinedTextField

import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.compose.d.x.b.I
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.d.y.u
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import theme.ColorPalette

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.ui.unit.sp
import app.resources.eft_subtitle_multiple
import app.resources.eft_subtitle_single
import org.jetbrains.compose.resources.StringResource
import theme.AppColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import app.resources.amount
import app.resources.balance
import app.resources.cancel
import app.resources.confirm
import app.resources.no_eft_accounts
import app.resources.skip
import com.branotro.nrskmp.calc.Keypad
import androidx.compose.material.icons.Icons
import androidx.compose.d.g.a
import androidx.compose.d.a
import androidx.compose.d.e
import androidx.compose.d.n
import androidx.compose.d.i.d
import androidx.compose.d.i.e
import androidx.compose.d.i.h
import androidx.compose.d.x.a.*
import androidx.compose.d.x.b.a
import androidx.compose.d.x.b.b
import androidx.compose.d.x.b.c
import androidx.compose.d.x.b.e
import androidx.compose.d.x.b.g
import androidx.compose.d.x.b.i
import androidx.compose.d.x.b.j
import androidx.compose.d.x.f.d
import androidx.compose.d.x.i
import androidx.compose.material3.b
import androidx.compose.material3.i
import androidx.compose.material3.n

import androidx.compose.material3.TopAppBar
import com.branotro.nrskmp.components.simpleAlertDialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject

import androidx.compose.material3.TextButton
import androidx.compose.material.icons.filled.MoreVert
import com.branotro.nrskmp.core.models.sealedClasses.UiText
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.adaptive.navigation3.rememberListDetailSceneStrategy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.PadButton
import com.branotro.nrskmp.core.models.enumClasses.label
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the login dialog with DialogProperties that turn off dismissal by back press and by
 * outside click, and an empty onDismissRequest, so the user can only move on through onLogin.
 * Whatever string onLogin returns becomes the error shown under the field, and a null result
 * clears it.
 */
@Composable
internal fun userLogin(onLogin: suspend (String) -> String?) {
    // The content writes the password and the button reads it, so both slots share one saved
    // value; likewise the error text, null until a login attempt reports one.
    val password = rememberSaveable { newTextState() }
    val errorText = rememberSaveable { newErrorState() }
    // Whether the password is drawn as plain text. It starts hidden and is kept across saved-state
    // restoration, so a recreated dialog keeps the user's choice.
    val passwordVisible = rememberSaveable { newFlagState() }
    // The button and the keyboard Done action both launch onLogin on this one scope, so a login
    // still running is cancelled when the dialog leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    DialogWindow(
        modifier = W.a(Modifier, IntrinsicSize.Min),
        onDismissRequest = {},
        buttonsContent = {
            LoginUserDialogSection(
                loginScope = coroutineScope,
                errorText = errorText,
                onLogin = onLogin,
                password = password
            )
        },
        properties = DialogProperties(false, false, true),
        content = {
            LoginUserDialogContent(
                password = password,
                loginScope = coroutineScope,
                errorText = errorText,
                onLogin = onLogin,
                passwordVisible = passwordVisible
            )
        }
    )
}


/**
 * Blocking progress dialog with dismissal by back press and outside click turned off. The title
 * defaults to the loading string. Optional buttons are drawn above the spinner, and a null buttons
 * argument is replaced by an empty lambda, so LoadingScreenLayout never receives null from this
 * caller.
 */
@Composable
internal fun loadingScreen(
    text: String = stringResource(Res.string.loading),
    buttons: (@Composable () -> Unit)? = null
) {
    DialogWindow(
        modifier = W.a(Modifier, IntrinsicSize.Min),
        onDismissRequest = {},
        buttonsContent = {},
        properties = DialogProperties(false, false),
        title = {
            LoadingText(
                text = text
            )
        },
        content = {
            LoadingScreenLayout(
                content = buttons ?: {}
            )
        }
    )
}

/**
 * Same non-dismissable frame with an empty title and a determinate indicator. percent is a
 * fraction, not a whole percentage: 0.25 draws a quarter ring labelled 25%, and 1.0 draws a full
 * ring labelled 100%.
 */
@Composable
internal fun loadingScreenPercent(
    percent: Float
) {
    DialogWindow(
        modifier = W.a(Modifier, IntrinsicSize.Min),
        onDismissRequest = {},
        buttonsContent = {},
        properties = DialogProperties(false, false),
        title = {},
        content = {
            loadingPercentLabel(
                progress = percent
            )
        }
    )
}

/**
 * Wraps EftPickerContent in a DialogSurface and owns a saved index that starts at 0 and is handed
 * down as selectedIndex. The content keeps its own 1-based segment selection beside it, and the
 * two values go into the message side by side.
 */
@Composable
private fun EftPicker(
    eft: List<EFT>,
    price: BigDecimal,
    onCancel: () -> Unit,
    onCustom: (String) -> Unit,
) {
    val selectedIndex: MutableIntState = rememberSaveable { mutableIntStateOf(0) }

    DialogSurface(
        content = {
            EftPickerContent(
                eft = eft,
                price = price,
                onCancel = onCancel,
                onCustom = onCustom,
                selectedIndex = selectedIndex
            )
        }
    )
}

/**
 * Button column of the licence dialog. Submit runs the licence check. Cancel appears only when
 * destination.change is set and pops the back stack. Close always sits at the bottom. Submit and
 * cancel are enabled only while the input holds non-blank text, so an empty field can be left only
 * through close.
 */
@Composable
private fun LicenceKeyDialogContent(coroutineScope: CoroutineScope, viewModel: ShellViewModel, input: MutableState<TextFieldValue>, validationError: MutableState<String?>, navStack: DestinationBackStack, destination: Destinations.LicenceKeyDialog) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        transparentButton(
            onClick = { launchLicenceCheck(coroutineScope, viewModel, navStack, input, validationError) },
            enabled = readInputValue(input).text.isNotBlank(),
            content = AppComposableSingletons.submitButtonLambda
        )

        if (destination.change) {
            transparentButton(
                onClick = { navStack.navigateBack() },
                enabled = readInputValue(input).text.isNotBlank(),
                content = AppComposableSingletons.cancelButtonLambda
            )
        }

        // The weighted spacer takes all free height, which pushes the close button to the bottom
        // of the column whatever the dialog's size.
        Spacer(modifier = Modifier.weight(1f))

        // Close pops the back stack from a coroutine launched on the dialog's scope, through
        // launchNavigation, instead of popping inside the click handler.
        transparentButton(
            onClick = { launchNavigation(coroutineScope, navStack) },
            content = AppComposableSingletons.closeButtonLambda
        )
    }
}

/**
 * Starts the licence check on Dispatchers.IO. A LoadAndNavigateLambda is built from the view
 * model, the back stack and both states, and is then invoked with the launched coroutine's scope,
 * so its work begins on an IO thread rather than the UI thread.
 */
private fun launchLicenceCheck(coroutineScope: CoroutineScope, viewModel: ShellViewModel, navStack: DestinationBackStack, input: MutableState<TextFieldValue>, validationError: MutableState<String?>) {
    coroutineScope.launch(Dispatchers.IO) {
        LoadAndNavigateLambda(viewModel, navStack, input, validationError)(this)
    }
}

/**
 * Title of the licence dialog. It picks the active or the inactive session text from
 * hasActiveSession and reads that flag again on each recomposition.
 */
@Composable
private fun StatusText(viewModel: ShellViewModel) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        Text(
            stringResource(
                if (viewModel.hasActiveSession)
                    Res.string.active_session_status
                else
                    Res.string.inactive_session_status
            )
        )
    }
}

private fun navigateToRoute(navStack: DestinationBackStack, screen: NavDestination) {
    navStack.navigateTo(screen.route)
}

@Composable
private fun NavItemIcon(screen: NavDestination) {
    Icon(screen.icon, contentDescription = null)
}

@Composable
private fun NavItemLabel(screen: NavDestination) {
    Text(stringResource(screen.labelRes))
}

private fun makeUnfocusable(properties: FocusProperties) {
    properties.a(false)
}

/**
 * The !! relies on LicenceInputField installing this slot only while the error is non-null. A null
 * value reaching this line would throw.
 */
@Composable
private fun ShowErrorMessage(validationError: MutableState<String?>) {
    Text(readStringState(validationError)!!)
}

/**
 * Editable key field at least eight lines tall. A non-null validationError turns on the error
 * styling and adds the message as supporting text, and null removes both together, because both
 * read the same state.
 */
@Composable
private fun LicenceInputField(input: MutableState<TextFieldValue>, validationError: MutableState<String?>) {
    OutlinedTextField(
        value = readInputValue(input),
        onValueChange = { setInputValue(input, it) },
        modifier = Modifier.fillMaxWidth(),
        supportingText = if (readStringState(validationError) != null) {
            { ShowErrorMessage(validationError) }
        } else {
            null
        },
        isError = readStringState(validationError) != null,
        minLines = 8
    )
}

/**
 * True only when sessionTimeout is set and not negative: null gives false, -1 gives false, and 0
 * or 5 give true. The result is copied once into a new state, so later changes to sessionTimeout
 * do not reach it.
 */
private fun createValidState(viewModel: ShellViewModel): MutableState<Boolean> {
    val sessionValid = viewModel.sessionTimeout != null && viewModel.sessionTimeout?.let { it >= 0 } ?: false
    return mutableStateOf(sessionValid)
}

private fun createEmptyState(): MutableState<String?> {
    return mutableStateOf(null)
}

/**
 * Seeds a text field from the current value of text, with null becoming an empty field. The value
 * is read once, so later changes to text do not update the field.
 */
private fun createInputState(text: State<String?>): MutableState<TextFieldValue> {
    return mutableStateOf(TextFieldValue(text.value ?: ""))
}

private fun readInputValue(input: MutableState<TextFieldValue>): TextFieldValue {
    return input.value
}

private fun setInputValue(input: MutableState<TextFieldValue>, value: TextFieldValue) {
    input.value = value
}

private fun readStringState(state: MutableState<String?>): String? {
    return state.value
}

/**
 * Copies isSyncing into a new state once. The returned state does not follow later changes on the
 * view model.
 */
private fun createActiveState(viewModel: ShellViewModel): MutableState<Boolean> {
    return mutableStateOf(viewModel.isSyncing)
}

/**
 * Pops the back stack from a coroutine launched on the given scope. It is used by the licence
 * dialog's close button.
 */
private fun launchNavigation(coroutineScope: CoroutineScope, navStack: DestinationBackStack) {
    coroutineScope.launch {
        navStack.navigateBack()
    }
}

/**
 * Routes a payment by account. Card pushes an EFT dialog that carries the amount and waits for the
 * user's choice. Cash and every other account run a route at once with the amount filled in: for
 * 12.50, Cash runs "5/1/12.50////" and an account such as OnCredit runs "5/3/12.50////".
 */
private fun startPayment(navStack: DestinationBackStack, viewModel: ShellViewModel, account: Account, amount: BigDecimal) {
    when (account) {
        Account.Card -> {
            // Card payments open the EFT dialog, whose callback passes the returned route straight
            // to runPayment.
            navStack.addDestinations(Destinations.EFTDialog(amount) { eftRoute ->
                submitEftPayment(viewModel, navStack, eftRoute)
            })
        }
        Account.Cash -> {
            // %s formats the BigDecimal through its toString, so the amount keeps its scale and
            // 12.50 stays 12.50, not 12.5.
            val cashRoute = "5/1/%s////".format(amount)
            viewModel.runPayment(navStack, cashRoute)
        }
        else -> {
            val paymentRoute = "5/3/%s////".format(amount)
            viewModel.runPayment(navStack, paymentRoute)
        }
    }
}

private fun submitEftPayment(viewModel: ShellViewModel, navStack: DestinationBackStack, eftRoute: String) {
    viewModel.runPayment(navStack, eftRoute)
}

/**
 * Adds one navigation item for each entry of NavDestination.destinations(). An item is marked
 * selected when its route equals the back stack's current destination, and a click navigates to
 * that route. The icon and the label come from the destination's icon and label resource.
 */
private fun addNavigationItems(navStack: DestinationBackStack, selectScreen: NavigationSuiteScope) {
    val items = NavDestination.destinations()
    for (screen in items) {
        val compared = screen.route == navStack.currentDestination
        val itemModifier = v.a(Modifier) { makeUnfocusable(it) }
        selectScreen.item(
            compared,
            { navigateToRoute(navStack, screen) },
            { NavItemIcon(screen) },
            itemModifier,
            label = { NavItemLabel(screen) }
        )
    }
}

/**
 * Shows HasBalanceDialog for the destination's amount. A chosen account and amount start a payment
 * only while the view model has an active user; with none, the choice does nothing and the dialog
 * stays open.
 */
@Composable
private fun renderRemainingBalanceDialog(
    backStack: DestinationBackStack,
    account: ShellViewModel,
    dialog: Destinations.RemainingBalanceDialog,
) {
    HasBalanceDialog(dialog.amount) { item, amount ->
        account.activeUser?.let { user ->
            startPayment(backStack, account, item, amount)
        }
    }
}

/**
 * Offers only terminals that have a non-blank IP address and both a port and a terminal id. Cancel
 * pops the back stack. The picker's message goes to the destination's onClick, which for card
 * payments is the callback set in startPayment.
 */
@Composable
private fun renderEftDialog(
    account: ShellViewModel,
    backStack: DestinationBackStack,
    dialog: Destinations.EFTDialog,
) {
    EftPicker(
        eft = account.efts.filter { !it.ipAddress.isBlank() && it.port != null && it.terminalId != null },
        price = dialog.amount,
        onCancel = backStack::navigateBack,
        onCustom = dialog.onClick,
    )
}

/**
 * Licence dialog: StatusText as the title, LicenceInputField as the text and
 * LicenceKeyDialogContent as the buttons. All three share the same input and error states, and the
 * buttons share one coroutine scope.
 */
@Composable
private fun renderLicenceKeyDialog(
    state: State<String?>,
    account: ShellViewModel,
    backStack: DestinationBackStack,
    dialog: Destinations.LicenceKeyDialog,
) {
    // The saved input is keyed on the stored key, so when state.value changes the field is seeded
    // again from it, with null becoming empty, and any text typed before that is replaced.
    val text = rememberSaveable(state.value, stateSaver = TextFieldValue.e()) { mutableStateOf(TextFieldValue(state.value ?: "")) }
    val scope = rememberCoroutineScope()
    // The validation error starts null. The field shows it, and the submit path receives it to
    // write into.
    val error = rememberSaveable { mutableStateOf<String?>(null) }
    navigationDialog(
        presentationStyle = W.b(Modifier, IntrinsicSize.Max),
        content = {
            LicenceKeyDialogContent(
                coroutineScope = scope,
                viewModel = account,
                input = text,
                validationError = error,
                navStack = backStack,
                destination = dialog
            )
        },
        title = {
            StatusText(account)
        },
        text = {
            LicenceInputField(text, error)
        }
    )
}

/**
 * Registers a renderer and scene metadata for each destination type and hands the back stack to
 * NavDisplay. A back press calls navigateBack on the same stack.
 */
@Composable
private fun renderNavHost(
    backStack: DestinationBackStack,
    navHost: ListDetailSceneStrategy<Any>,
    graph: DialogSceneStrategy<Any>,
    account: ShellViewModel,
    state: State<String?>,
) {
    val destinations = backStack.destinations
    val modifier = aG.c(Modifier)
    val onBack = backStack::navigateBack
    // Each entry gets a saved-state holder decorator and a ViewModelStore decorator, so saveable
    // values and view models are kept per back stack entry.
    val entryDecorators = listOf(rememberSaveableStateHolderNavEntryDecorator(), rememberViewModelStoreNavEntryDecorator())
    val sceneStrategy = navHost.then(graph)
    // A key with no provider registered below throws, with the key's string in the message, so
    // every destination pushed on the stack needs an entry here.
    val provider = EntryProviderScope<Any> { key -> error("Unknown destination: $key") }
    // Entries are keyed by their toString output. listPane and detailPane metadata let navHost
    // pair list and detail entries, emptyMap leaves a screen to the default single-pane display,
    // and dialog metadata hands the entry to graph.
    provider.addEntryProvider(Destinations.Retail::class, { it.toString() }, emptyMap()) {
        renderRetail()
    }
    provider.addEntryProvider(Destinations.Dpt::class, { it.toString() }, ListDetailSceneStrategy.listPane { }) {
        renderDpt()
    }
    provider.addEntryProvider(Destinations.DptDetails::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderDptDetails(it)
    }
    provider.addEntryProvider(Destinations.Items::class, { it.toString() }, ListDetailSceneStrategy.listPane { }) {
        renderItems()
    }
    provider.addEntryProvider(Destinations.ItemDetails::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderItemDetails(it)
    }
    provider.addEntryProvider(Destinations.Settings::class, { it.toString() }, ListDetailSceneStrategy.listPane { }) {
        renderSettings()
    }
    provider.addEntryProvider(Destinations.Users::class, { it.toString() }, emptyMap()) {
        renderUsers()
    }
    provider.addEntryProvider(Destinations.Eft::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderEft()
    }
    provider.addEntryProvider(Destinations.ExtraSettings::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderExtraSettings()
    }
    provider.addEntryProvider(Destinations.PaymentStatistics::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderPaymentStatistics()
    }
    provider.addEntryProvider(Destinations.PriceLookupsStatistics::class, { it.toString() }, ListDetailSceneStrategy.listPane { }) {
        renderPriceLookupsStatistics()
    }
    provider.addEntryProvider(Destinations.Statistics::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderStatistics()
    }
    provider.addEntryProvider(Destinations.Stock::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderStock()
    }
    provider.addEntryProvider(Destinations.UserStatistics::class, { it.toString() }, ListDetailSceneStrategy.detailPane()) {
        renderUserStatistics()
    }
    provider.addEntryProvider(Destinations.AnalyticalStatistics::class, { it.toString() }, emptyMap()) {
        renderAnalyticalStatistics(it)
    }
    // Both payment dialogs turn off dismissal by back press and by outside click, so they close
    // only through their own buttons.
    provider.addEntryProvider(Destinations.RemainingBalanceDialog::class, { it.toString() }, DialogSceneStrategy.dialog(DialogProperties(false, false, true))) {
        renderRemainingBalanceDialog(backStack, account, it)
    }
    provider.addEntryProvider(Destinations.EFTDialog::class, { it.toString() }, DialogSceneStrategy.dialog(DialogProperties(false, false, true))) {
        renderEftDialog(account, backStack, it)
    }
    // Error and simple dialogs use the default dialog properties.
    provider.addEntryProvider(Destinations.ErrorDialog::class, { it.toString() }, DialogSceneStrategy.dialog()) {
        renderErrorDialog(it)
    }
    provider.addEntryProvider(Destinations.SimpleDialog::class, { it.toString() }, DialogSceneStrategy.dialog()) {
        renderSimpleDialog(it)
    }
    // The licence dialog can only be dismissed once a key is stored and the account is not busy.
    provider.addEntryProvider(
        Destinations.LicenceKeyDialog::class,
        { it.toString() },
        DialogSceneStrategy.dialog(
            DialogProperties(
                !state.value.isNullOrBlank() && !account.isLoading,
                !state.value.isNullOrBlank() && !account.isLoading,
            )
        ),
    ) {
        // The properties above are rebuilt whenever renderNavHost recomposes, from state.value and
        // isLoading. With a stored key that is blank, both flags are false whatever isLoading
        // holds.
        renderLicenceKeyDialog(state, account, backStack, it)
    }
    // NavDisplay renders from destinations, so every push and pop on backStack changes what is on
    // screen.
    NavDisplay(
        backStack = destinations,
        modifier = modifier,
        onBack = onBack,
        entryDecorators = entryDecorators,
        sceneStrategy = sceneStrategy,
        entryProvider = provider.build(),
    )
}

// One renderer per destination: each hands on to the destination's entry in AppComposableSingletons.
@Composable
private fun renderRetail() = AppComposableSingletons.retailLambda(Destinations.Retail)

@Composable
private fun renderDpt() = AppComposableSingletons.dptLambda(Destinations.Dpt)

@Composable
private fun renderDptDetails(destination: Destinations.DptDetails) = AppComposableSingletons.dptDetailsLambda(destination)

@Composable
private fun renderItems() = AppComposableSingletons.itemsLambda(Destinations.Items)

@Composable
private fun renderItemDetails(destination: Destinations.ItemDetails) = AppComposableSingletons.itemDetailsLambda(destination)

@Composable
private fun renderSettings() = AppComposableSingletons.settingsLambda(Destinations.Settings)

@Composable
private fun renderUsers() = AppComposableSingletons.usersLambda(Destinations.Users)

@Composable
private fun renderEft() = AppComposableSingletons.eftLambda(Destinations.Eft)

@Composable
private fun renderExtraSettings() = AppComposableSingletons.extraSettingsLambda(Destinations.ExtraSettings)

@Composable
private fun renderPaymentStatistics() = AppComposableSingletons.paymentStatisticsLambda(Destinations.PaymentStatistics)

@Composable
private fun renderPriceLookupsStatistics() = AppComposableSingletons.priceLookupsStatisticsLambda(Destinations.PriceLookupsStatistics)

@Composable
private fun renderStatistics() = AppComposableSingletons.statisticsLambda(Destinations.Statistics)

@Composable
private fun renderStock() = AppComposableSingletons.stockLambda(Destinations.Stock)

@Composable
private fun renderUserStatistics() = AppComposableSingletons.userStatisticsLambda(Destinations.UserStatistics)

@Composable
private fun renderAnalyticalStatistics(destination: Destinations.AnalyticalStatistics) = AppComposableSingletons.analyticalStatisticsLambda(destination)

@Composable
private fun renderErrorDialog(dialog: Destinations.ErrorDialog) = AppComposableSingletons.errorDialogLambda(dialog)

@Composable
private fun renderSimpleDialog(dialog: Destinations.SimpleDialog) = AppComposableSingletons.simpleDialogLambda(dialog)

/**
 * Top-level frame: a Scaffold with appTopBar, the view model's snackbar host and ScreenContent.
 * ScreenContent gets the Scaffold padding, the session value collected from viewModel.session, and
 * a DialogSceneStrategy that remember keeps as one instance across recompositions.
 */
@Composable
private fun AppContent(
    viewModel: ShellViewModel,
    backStack: DestinationBackStack,
) {
    Scaffold(
        topBar = { appTopBar(viewModel, backStack) },
        snackbarHost = {
            AppHeader(viewModel)
        },
        content = { padding ->
            ScreenContent(
                backStack = backStack,
                navDisplayHost = rememberListDetailSceneStrategy(),
                navGraph = remember { DialogSceneStrategy() },
                viewModel = viewModel,
                state = viewModel.session.collectAsState().value,
                padding = padding
            )
        }
    )
}

@Composable
internal fun AppHeader(viewModel: ShellViewModel) {
    SnackbarHost(
        hostState = viewModel.snackbarState
    )
}

/**
 * Wraps the nav host in an adaptive navigation suite padded by the Scaffold. The session string is
 * wrapped with rememberUpdatedState, so renderNavHost reads the latest value through one State
 * object, even inside lambdas it built earlier.
 */
@Composable
internal fun ScreenContent(
    backStack: DestinationBackStack,
    navDisplayHost: ListDetailSceneStrategy<Any>,
    navGraph: DialogSceneStrategy<Any>,
    viewModel: ShellViewModel,
    state: String?,
    padding: PaddingValues
) {
    NavigationSuiteScaffold(
        navigationSuiteItems = { addNavigationItems(backStack, this) },
        modifier = Modifier.padding(padding),
        content = {
            renderNavHost(
                backStack = backStack,
                account = viewModel,
                navHost = navDisplayHost,
                graph = navGraph,
                state = rememberUpdatedState(state)
            )
        }
    )
}

@Composable
private fun LogOutUserDialogConfirmButton(onClick: () -> Unit) {
    transparentButton(
        content = AppComposableSingletons.confirmButtonLambda,
        onClick = onClick
    )
}

@Composable
private fun LogOutUserDialogDismissButton(onClick: () -> Unit) {
    transparentButton(
        content = AppComposableSingletons.cancelButtonLambda,
        onClick = onClick
    )
}

/**
 * Read-only field showing the selected user, with a dropdown list of all users.
 */
@Composable
private fun ExposedDropdownMenuBoxScope.PickUserDropdown(
    userList: List<Users>,
    expanded: MutableState<Boolean>,
    selectedUserId: MutableState<Int?>
) {
    // firstOrNull means an id that matches no user leaves the field empty, and with duplicate ids
    // the first match is shown.
    val selectedUser = userList.firstOrNull { it.id == selectedUserId.value }

    OutlinedTextField(
        value = selectedUser?.name.orEmpty(),
        onValueChange = {},
        modifier = Modifier.padding(1.dp).menuAnchor(MenuAnchorType.b(), true),
        readOnly = true,
        label = AppComposableSingletons.inputLabelLambda,
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
        },
        singleLine = true,
    )

    // Picking a user stores its id, not its position in the list, and closes the menu. A dismiss
    // only closes the menu.
    MyExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        userList.forEach { user ->
            DropdownMenuItem(
                text = { Text(text = user.name) },
                onClick = {
                    selectedUserId.value = user.id
                    expanded.value = false
                }
            )
        }
    }
}

/**
 * Shows an icon, a title and the session timeout count.
 */
@Composable
private fun UserInfo(viewModel: ShellViewModel) {
    // The plural quantity is the timeout as an Int and the argument is its string form: a timeout
    // of 3 selects the form for 3 and fills in "3", while a null timeout uses quantity 0 and an
    // empty argument.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = P.a(Icons.Filled),
            contentDescription = null,
            tint = Color.h()
        )
        Text(
            text = stringResource(Res.string.session_timeout_title),
            fontSize = MaterialTheme.typography.i().i(),
            fontWeight = FontWeight.g()
        )
        Text(
            text = pluralStringResource(
                Res.plurals.licenseWillExpire,
                viewModel.sessionTimeout?.toInt() ?: 0,
                viewModel.sessionTimeout?.toString() ?: ""
            ),
            modifier = Modifier.fillMaxWidth(),
            fontSize = MaterialTheme.typography.i().i(),
            textAlign = TextAlign.d()
        )
    }
}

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

/**
 * Owns the dropdown's open flag in saved state. Each expand request flips the stored flag, and
 * PickUserDropdown sets it to false on a pick or a dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PickUserList(
    listItems: List<Users>,
    selectedIndex: MutableState<Int?>,
) {
    val flag = rememberSaveable { createFlagState() }
    val expanded = getFlag(flag)
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { requested -> toggleFlag(flag, requested) },
    ) {
        PickUserDropdown(listItems, flag, selectedIndex)
    }
}

private fun clearScopeFlag(scope: FocusProperties) {
    scope.a(false)
}

private fun backAction(backStack: DestinationBackStack) = backStack.pop()

// Shows the back button only when there is somewhere to go back to.
@Composable
private fun AnimatedContentScope.TopAppBarBackButton(backStack: DestinationBackStack, canGoBack: Boolean) {
    if (canGoBack) {
        IconButton(onClick = { backAction(backStack) }) {
            Text("🔙", style = MaterialTheme.typography.titleLarge)
        }
    }
}

private fun clearSecondScopeFlag(scope: FocusProperties) {
    scope.a(false)
}

private fun showTopBarMenu(vm: ShellViewModel) { vm.topBarMenuExpanded = true }

private fun hideTopBarMenu(vm: ShellViewModel) { vm.topBarMenuExpanded = false }

// Sums the items of every menu section listed before the given one.
private fun itemsBeforeSection(section: TopBarMenuSection): Int {
    // Order matters: this walks TopBarMenuSection entries in declaration order and stops at the given
    // one. With entries A(10), B(5), C(3), passing C gives 15, and passing the first entry gives
    // 0.
    return TopBarMenuSection.entries
        .takeWhile { it != section }
        .sumOf { it.itemCount }
}

/**
 * Confirming logout first clears the selected user and then pops the back stack, onto which
 * showLogOutDialog pushed the logout dialog.
 */
private fun goBack(vm: ShellViewModel, backStack: DestinationBackStack) {
    vm.clearSelectedUser()
    backStack.pop()
}

private fun safePop(backStack: DestinationBackStack) = backStack.pop()

@Composable
private fun logOutDialogContent(
    vm: ShellViewModel,
    backStack: DestinationBackStack,
) {
    LogOutUserDialog(
        { goBack(vm, backStack) },
        { safePop(backStack) }
    )
}

// The flag passed in by the caller is not used.
private fun showLogOutDialog(backStack: DestinationBackStack, vm: ShellViewModel, checked: Boolean) {
    backStack.addDestination(Destinations.SimpleDialog { logOutDialogContent(vm, backStack) })
}

private fun goBackAction(backStack: DestinationBackStack) = backStack.pop()

/**
 * Cancelling a receipt passes null as the second argument where a prepayment passes the chosen EFT
 * index. Both calls run through launchIo.
 */
private fun cancelReceiptAction(vm: ShellViewModel, text: String) {
    vm.launchIo { sendReceiptCommand(text, null) }
}

private fun navigateUpAction(backStack: DestinationBackStack) = backStack.pop()

private fun amountInputAction(vm: ShellViewModel, text: String, index: Int) {
    vm.launchIo { sendReceiptCommand(text, index) }
}

@Composable
private fun cancelReceiptContent(backStack: DestinationBackStack, vm: ShellViewModel) {
    CancelReceiptDialog(
        { goBackAction(backStack) },
        { text: String -> cancelReceiptAction(vm, text) }
    )
}

/**
 * Shows [prepaymentDialog] for the EFTs whose IP address is not blank.
 * Dismissing pops the back stack; a selection is handed to [amountInputAction].
 */
@Composable
private fun EftSelectionAction(vm: ShellViewModel, backStack: DestinationBackStack) {
    // Only the IP address is checked here. The card payment dialog also needs a port and a
    // terminal id, so the two pickers can list different terminals.
    val eftDevices = vm.efts.filterNot { it.ipAddress.isBlank() }
    PrepaymentDialog(
        eftDevices,
        { navigateUpAction(backStack) },
        { text: String, index: Int ->
            amountInputAction(vm, text, index)
        }
    )
}

// The flag passed in by the caller is not used.
private fun handleActionType(
    model: TopBarAction,
    backStack: DestinationBackStack,
    vm: ShellViewModel,
    checked: Boolean,
) {
    // CancelReceipt and Prepayment push a SimpleDialog whose content is the matching dialog.
    // Unblock needs no input and starts unblock at once through launchIo.
    when (model) {
        TopBarAction.CancelReceipt -> backStack.addDestination(Destinations.SimpleDialog { cancelReceiptContent(backStack, vm) })
        TopBarAction.Prepayment -> backStack.addDestination(Destinations.SimpleDialog { EftSelectionAction(vm, backStack) })
        TopBarAction.Unblock -> vm.launchIo { unblock() }
        // Reports opens its sub-menu in the menu itself.
        TopBarAction.Reports -> {}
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
    // Example: an item 600 px wide and 144 px tall at density 3 stores 186.dp and 48.dp. The
    // reports sub-menu uses both, negated, as its offset.
    measuredWidth.value = with(density) { coordinates.size.width.toDp() } - 14.dp

    measuredHeight.value = with(density) { coordinates.size.height.toDp() }
}

private fun setSheetShown(vm: ShellViewModel, shown: Boolean) { vm.showSheet = shown }

private fun closeSheet(vm: ShellViewModel) { vm.showSheet = false }

// Runs the payment when the type carries a code, otherwise shows the dialog; the sheet is closed either way.
private fun onReportSelected(report: Report, vm: ShellViewModel, checked: Boolean) {
    if (report.code.isNotBlank()) {
        vm.launchIo { issueReport(report) }
    } else {
        vm.showDialog = true
    }
    vm.showSheet = false
}

@Composable
private fun reportLabel(report: Report) {
    Text(stringResource(report.titleRes))
}

@Composable
private fun ActionTitleText(action: TopBarAction) {
    Text(stringResource(action.titleRes))
}

// One section of a larger file of UI helpers. It holds the composables that draw the list
// items, the payment and issue rows and the top-bar icons, plus a small state helper.
// These members are declared in other sections:
//   private fun readMenuState(state: State<UiState>): UiState
//   private fun readUser(state: State<Users?>): Users?
//   private fun printReport(item: Report, viewModel: ShellViewModel, checked: Boolean)
//   private fun PaymentTitleText(item: Report)

@Composable
private fun RenderListItemIcon(item: TopBarAction) {
    Icon(
        imageVector = item.icon,
        contentDescription = null
    )
}

/**
 * The trailing arrow follows reportsMenuExpanded, so it turns when the reports sub-menu opens or
 * closes.
 */
@Composable
private fun RenderIconSlot(viewModel: ShellViewModel) {
    ExposedDropdownMenuDefaults.TrailingIcon(viewModel.reportsMenuExpanded)
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun ColumnScope.RenderReportItems(viewModel: ShellViewModel, userState: State<Users?>, menuState: State<UiState>) {
    val items = Report.entries
    for (index in items.indices) {
        val item = items[index]
        // The shape depends on the position and the entry count, so reordering or adding
        // Report entries changes the shapes of the other rows.
        val shape = MenuDefaults.itemShape(index, Report.entries.size)
        // Each report type is only enabled when the user has the matching access right.
        val enabled = when (item) {
            // A null user counts as having no rights, since only an exact true passes. Cashier and
            // PriceLookupZ reuse the Z and X report rights. The when is an expression, so a new
            // Report entry will not compile until it gets a branch. All items are also
            // disabled while the menu state is Idle.
            Report.ReportZ -> readUser(userState)?.accessToZReport == true
            Report.ReportX -> readUser(userState)?.accessToXReport == true
            Report.CashierZ -> readUser(userState)?.accessToZReport == true
            Report.CashierX -> readUser(userState)?.accessToXReport == true
            Report.PriceLookupZ -> readUser(userState)?.accessToZReport == true
        } && readMenuState(menuState) != UiState.Idle
        // The callback is remembered per report ordinal and view model, so it is rebuilt only when
        // either of those changes. Each item passes the report to printReport.
        DropdownMenuItem(
            checked = false,
            onCheckedChange = remember(item.ordinal, viewModel) { { checked: Boolean -> printReport(item, viewModel, checked) } },
            text = { reportLabel(item) },
            shapes = shape,
            enabled = enabled
        )
    }
}

@Composable
private fun RenderListItemTitle(item: TopBarAction) {
    Text(
        text = stringResource(item.titleRes)
    )
}

@Composable
private fun RenderListItemTitleIcon(item: TopBarAction) {
    Icon(
        imageVector = item.icon,
        contentDescription = null
    )
}

/**
 * Icon and title are each optional and drawn only when present. renderMenuItems calls this only
 * when the section has a title or a subtitle.
 */
@Composable
private fun RenderSectionHeader(item: TopBarMenuSection) {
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

/**
 * Navigates to Settings and then closes the top-bar menu.
 */
private fun openDestinationHandler(backStack: DestinationBackStack, viewModel: ShellViewModel, checked: Boolean) {
    backStack.navigateTo(Destinations.Settings)
    viewModel.topBarMenuExpanded = false
}

/**
 * Falls back to the default user name string while no user is selected.
 */
@Composable
private fun RenderUserName(userState: State<Users?>) {
    val user = readUser(userState)
    Text(
        text = user?.name ?: stringResource(Res.string.default_user_name)
    )
}

@Composable
private fun RenderSectionSubtitle(item: TopBarMenuSection) {
    item.subtitleRes?.let {
        Text(text = stringResource(it))
    }
}

@Composable
private fun RenderSectionSubtitleIcon(item: TopBarMenuSection) {
    item.subtitleIcon?.let {
        Icon(imageVector = it, contentDescription = null)
    }
}

private fun readIndexValue(indexState: State<Int>): Int {
    return indexState.value
}

// Items of one section of the top app bar menu: an optional header with a divider,
// followed by the entries of the section.
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun ColumnScope.renderMenuItems(
    menuType: TopBarMenuSection,
    itemCount: Int,
    backStack: DestinationBackStack,
    state: ShellViewModel,
    userState: State<Users?>,
    firstIndexState: State<Int>,
    statusState: State<UiState>,
) {
    // The header and the divider under it appear when either a title or a subtitle exists. A
    // section with neither starts straight with its items.
    if (menuType.titleRes != null || menuType.subtitleRes != null) {
        MenuDefaults.Label { RenderSectionHeader(menuType) }
        HorizontalDivider(Modifier.padding(MenuDefaults.HorizontalDividerPadding))
    }
    when (menuType) {
        // Logout is enabled, and shows its exit icon, only while a user is selected. Its shape
        // uses the section's first index against the menu's total count.
        TopBarMenuSection.UserLogout -> {
            val trailingIcon: (@Composable () -> Unit)? =
                if (userState.value != null) {
                    { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null) }
                } else null
            val enabled = userState.value != null
            DropdownMenuItem(
                checked = false,
                onCheckedChange = { checked -> showLogOutDialog(backStack, state, checked) },
                text = { RenderUserName(userState) },
                shapes = MenuDefaults.itemShape(firstIndexState.value, itemCount),
                trailingIcon = trailingIcon,
                enabled = enabled,
            )
        }
        TopBarMenuSection.Actions -> {
            // The entry order of TopBarAction sets the order of the actions, and Reports keeps
            // its own slot in it.
            TopBarAction.entries.forEachIndexed { index, item ->
                if (item != TopBarAction.Reports) {
                    // Prepayment is only offered when there are EFTs to use
                    val enabled = statusState.value != UiState.Idle &&
                        (item != TopBarAction.Prepayment || state.efts.isNotEmpty())
                    // The shape uses a running index across the whole menu, firstIndexState plus
                    // this action's position, against the total itemCount. With one item before
                    // Actions, the third action gets index 3.
                    DropdownMenuItem(
                        checked = false,
                        onCheckedChange = { checked -> handleActionType(item, backStack, state, checked) },
                        text = { RenderListItemTitle(item) },
                        shapes = MenuDefaults.itemShape(firstIndexState.value + index, itemCount),
                        leadingIcon = { RenderListItemIcon(item) },
                        enabled = enabled,
                    )
                } else {
                    // Reports opens its own sub-menu, placed relative to this item
                    Box {
                        // The measured width and height of the Reports item, written by
                        // updateSizeState and read back, negated, as the sub-menu's offset. Both
                        // start at zero until the first layout pass.
                        val offsetX = remember { mutableStateOf(0.dp) }
                        val offsetY = remember { mutableStateOf(0.dp) }
                        val density = LocalDensity.current
                        // checked mirrors reportsMenuExpanded and onCheckedChange writes the new
                        // value back, so this item opens and closes the sub-menu.
                        DropdownMenuItem(
                            checked = state.reportsMenuExpanded,
                            shapes = MenuDefaults.itemShape(firstIndexState.value + index, itemCount),
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                updateSizeState(density, offsetX, offsetY, coordinates)
                            },
                            onCheckedChange = { checked -> onReportsChecked(state, checked) },
                            text = { RenderListItemTitle(item) },
                            leadingIcon = { RenderListItemTitleIcon(item) },
                            trailingIcon = { RenderIconSlot(state) },
                        )
                        // The sub-menu closes on back press, on an outside click or on its own
                        // dismiss request, and each of these sets reportsMenuExpanded to false
                        // through dismissReportsMenu.
                        DropdownMenu(
                            expanded = state.reportsMenuExpanded,
                            onDismissRequest = { dismissReportsMenu(state) },
                            offset = DpOffset(-offsetX.value, -offsetY.value),
                            properties = PopupProperties(
                                focusable = true,
                                dismissOnBackPress = true,
                                dismissOnClickOutside = true,
                            ),
                            shape = MaterialTheme.shapes.medium,
                            containerColor = MenuDefaults.containerColor,
                            tonalElevation = MenuDefaults.TonalElevation,
                            shadowElevation = MenuDefaults.ShadowElevation,
                        ) {
                            RenderReportItems(state, userState, statusState)
                        }
                    }
                }
            }
        }
        // Settings has one entry whose text and icon are the section's subtitle and subtitle icon.
        // Picking it opens Settings and closes the menu.
        TopBarMenuSection.Settings -> {
            DropdownMenuItem(
                checked = false,
                onCheckedChange = { checked -> openDestinationHandler(backStack, state, checked) },
                text = { RenderSectionSubtitle(menuType) },
                shapes = MenuDefaults.itemShape(firstIndexState.value, itemCount),
                leadingIcon = { RenderSectionSubtitleIcon(menuType) },
            )
        }
    }
}

@Composable
private fun renderNavigationIcon(
    state: ShellViewModel
){
    // Pressing back only calls toggleEnabled; this icon does not touch the back stack.
    IconButton(
        onClick = {
            state.toggleEnabled()
        }
    ) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
}

// Navigation slot of appTopBar: animates between the two states of the back navigation.
@Composable
private fun renderActionRow(navigator: DestinationBackStack) {
    AnimatedContent(targetState = navigator.showBars) { canNavigateBack ->
        TopAppBarBackButton(navigator, canNavigateBack)
    }
}

// Title slot of appTopBar: scrolling title text followed by the clickable logo.
@Composable
private fun titleWithLogo(navigator: DestinationBackStack, viewModel: ShellViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes the remaining width and scrolls without end when it does not fit. The
        // logo is weighted without fill, so it does not stretch past its own size.
        Text(
            text = navigator.currentScreen.stringResource(),
            modifier = Modifier
                .weight(1f)
                .basicMarquee(iterations = Int.MAX_VALUE),
            fontSize = MaterialTheme.typography.titleLarge.fontSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The logo follows the system dark theme, and a tap opens the sheet through setSheetShown.
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) Res.drawable.logo_dark else Res.drawable.logo_light
            ),
            contentDescription = "Logo",
            modifier = Modifier
                .weight(1f, fill = false)
                .height(50.dp)
                .graphicsLayer { clip = true }
                .clickable(onClick = { setSheetShown(viewModel, true) }),
            contentScale = ContentScale.Fit
        )
    }
}

// Menu content of appTopBar: one shaped group per section, separated by the group spacing.
@Composable
private fun ColumnScope.TopAppBarMenuSections(
    interactionSource: MutableInteractionSource,
    itemCount: Int,
    navigator: DestinationBackStack,
    viewModel: ShellViewModel,
    statusState: State<UiState>,
    userState: State<Users?>
) {
    // firstIndexState gives each section the index of its first item across the whole menu, taken
    // from itemsBeforeSection, so item shapes run on from one group to the next.
    TopBarMenuSection.entries.fastForEachIndexed { index, section ->
        val firstIndexState = derivedStateOf { itemsBeforeSection(section) }
        DropdownMenuGroup(
            shapes = MenuDefaults.groupShape(index = index, count = TopBarMenuSection.entries.size),
            interactionSource = interactionSource
        ) {
            renderMenuItems(
                section,
                itemCount,
                navigator,
                viewModel,
                userState,
                firstIndexState,
                statusState
            )
        }
        if (index != TopBarMenuSection.entries.size - 1) {
            Spacer(Modifier.height(MenuDefaults.GroupSpacing))
        }
    }
}

/**
 * Builds the overflow menu. menuAnchorContent sets topBarMenuExpanded when its icon is tapped.
 * That flag, a callback to dismissMenu and the TopAppBarMenuSections content are passed to ca.a.
 */
@Composable
private fun topAppBarContent(
    viewModel: ShellViewModel,
    backStack: DestinationBackStack,
    userState: State<Users?>,
    statusState: State<UiState>,
    scope: RowScope,
    composer: Composer,
    changed: Int
) {
    val interactionSource = remember { MutableInteractionSource() }
    // total is the item count of all sections combined, e.g. sections of 1, 4 and 1 items give 6.
    // It is used as the count for every item shape in the menu.
    var total = 0
    for (method in TopBarMenuSection.entries) {
        total += method.itemCount
    }
    val wrapped = aG.a(Modifier, Alignment.a.a(), false, 2)
    val boxModifier = v.a(wrapped) { makeUnfocusable(it) }

    val materialized = androidx.compose.d.l.a(composer, boxModifier)
    // Layout node that holds the tooltip anchor and the dropdown menu
    Box(materialized, Alignment.a.a()) {
        cL.a(
            cK.a(cI.a(), 0.0f, composer, 0, 2),
            AppComposableSingletons.tooltipLambda,
            cL.a(false, false, null, composer, 0, 7),
            null,
            null,
            false,
            false,
            false,
            { menuAnchorContent(viewModel) },
            composer,
            100663344,
            248
        )
        ca.a(
            viewModel.topBarMenuExpanded,
            {
                dismissMenu(viewModel)
            },
            null,
            0L,
            null,
            {
                TopAppBarMenuSections(
                    interactionSource,
                    total,
                    backStack,
                    viewModel,
                    statusState,
                    userState
                )
            },
            composer,
            196608,
            28
        )
    }
}

private fun createInputState(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

private fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

private fun createIndexState(): MutableIntState = mutableIntStateOf(0)

/**
 * True only for text that parses to more than zero: blank text, "abc" and "0.00" give false, while
 * "0.01" gives true. Text that does not parse counts as zero.
 */
private fun isAmountPositive(state: MutableState<TextFieldValue>): Boolean {
    if (getAmount(state).b().isNotBlank()) {
        val decimal = getAmount(state).b().toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (decimal > BigDecimal.ZERO) {
            return true
        }
    }
    return false
}

private fun getAmount(state: MutableState<TextFieldValue>): TextFieldValue = state.value

// Normalizes the typed amount: comma becomes a point, other characters are dropped,
// a leading zero is added before a bare point or removed from the integer part.
private fun updateAmountInput(state: MutableState<TextFieldValue>, input: TextFieldValue) {
    val normalized = input.b().replace(",", ".")
    val builder = StringBuilder()
    for (c in normalized) {
        if (c.isDigit() || c == '.') {
            builder.append(c)
        }
    }
    val filtered = builder.toString()
    val list = filtered.split(".")
    // More than one point refuses the edit outright and the state keeps its old value, so a third
    // "." typed into "1.2" never appears.
    if (filtered.count { it == '.' } > 1) return
    val updated = when {
        // Case ".5": the first part is empty, so "0" goes in front to give "0.5", and the two
        // values passed along with it are each raised by one to match the added character.
        list.size == 2 && list[0].isBlank() -> TextFieldValue.a(
            input,
            "0$filtered",
            androidx.compose.d.x.X.a(
                androidx.compose.d.x.W.a(input.c()) + 1,
                androidx.compose.d.x.W.b(input.c()) + 1
            ),
            null,
            4
        )

        // Case "05": a first part longer than one character that starts with 0 loses its first
        // character, giving "5", and the two values are each lowered by one. Only one zero goes
        // per edit, so "005" becomes "05".
        list[0].length > 1 && list[0].startsWith("0") -> TextFieldValue.a(
            input,
            filtered.drop(1),
            androidx.compose.d.x.X.a(
                androidx.compose.d.x.W.a(input.c()) - 1,
                androidx.compose.d.x.W.b(input.c()) - 1
            ),
            null,
            4
        )

        else -> {
            // The length limits are checked only in this branch: at most six digits before the
            // point and two after, so "1234567" and "1.234" are refused while "123456.78" passes.
            // An empty string passes and clears the field.
            val fraction = if (list.size > 1) list[1] else ""
            if (fraction.length > 2 || list[0].length > 6) return
            TextFieldValue.a(input, filtered, 0L, null, 6)
        }
    }
    // Reached only when no branch returned. A refused edit never gets here, so the previous value
    // stays in place.
    state.value = updated
}

private fun getFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun toggleFlag(state: MutableState<Boolean>, expanded: Boolean) {
    setFlag(state, !getFlag(state))
}

// Edits are ignored.
private fun ignoreInput(value: String) {
}

private fun collapseMenu(state: MutableState<Boolean>) {
    setFlag(state, false)
}

private fun getIndex(state: MutableIntState): Int = state.intValue

/**
 * Shows the selected EFT's description in a field whose edits are ignored, with a toggle icon and
 * a dropdown of every EFT. list must hold an entry at the stored index; with an empty list the
 * read throws.
 */
@Composable
private fun paymentSelector(
    list: List<EFT>,
    expandedState: MutableState<Boolean>,
    indexState: MutableIntState,
    scope: ExposedDropdownMenuBoxScope,
    composer: Composer,
    changed: Int
) {
    var dirty = changed
    if ((changed and 6) == 0) {
        val scopeChanged =
            if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
        dirty = changed or (if (scopeChanged) 4 else 2)
    }
    val description = list[getIndex(indexState)].description
    val anchorModifier = scope.a(Modifier, MenuAnchorType.b(), true)
    val trailingIcon = @Composable { paymentToggle(expandedState, composer, 0) }
    bs.a(
        description,
        { given: String -> ignoreInput(given) },
        anchorModifier,
        false,
        true,
        null,
        AppComposableSingletons.optionLabelLambda,
        null,
        null,
        trailingIcon,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        true,
        0,
        0,
        null,
        null,
        null,
        composer,
        806903856,
        12582912,
        0,
        8256936
    )
    // Picking an item sets the index and closes the menu, and a dismiss only collapses it.
    val menuContent: @Composable ColumnScope.() -> Unit = { paymentItems(list, indexState, expandedState, this, composer, 0) }
    scope.MyExposedDropdownMenu(
        getFlag(expandedState), { collapseMenu(expandedState) }, scope.a(Modifier, true), false, content = menuContent
    )
}

@Composable
private fun paymentToggle(expandedState: MutableState<Boolean>, composer: Composer, changed: Int) {
    `as`.a.a(getFlag(expandedState), null, composer, 0, 2)
}

@Composable
private fun paymentItems(
    list: List<EFT>,
    indexState: MutableIntState,
    expandedState: MutableState<Boolean>,
    scope: ColumnScope,
    composer: Composer,
    changed: Int
) {
    for (index in 0 until list.size) {
        val composableLambda = @Composable { paymentItemLabel(list, index, composer, 0) }
        ca.a(composableLambda, {
            selectIndex(index, indexState, expandedState)
        }, null, null, null, false, null, null, null, composer, 0x00000006, 0x000001fc)
    }
}

@Composable
private fun paymentItemLabel(list: List<EFT>, index: Int, composer: Composer, changed: Int) {
    cF.a(
        list[index].description, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 0, 0, 262142
    )
}

/**
 * Stores the picked position and then closes the menu, both in the same click.
 */
private fun selectIndex(index: Int, indexState: MutableIntState, expandedState: MutableState<Boolean>) {
    indexState.intValue = index
    setFlag(expandedState, false)
}

/**
 * Submit is enabled by the derived positive-amount state. On click, the amount string and the
 * selected index are read at that moment and passed to onConfirm.
 */
@Composable
private fun prepaymentDialogContent(
    onConfirm: (String, Int) -> Unit,
    amountState: MutableState<TextFieldValue>,
    indexState: MutableIntState,
    enabledState: State<Boolean>,
    composer: Composer,
    changed: Int
) {
    ActionButton(
        {
            confirmSelection(onConfirm, amountState, indexState)
        },
        enabled = enabledState.value,
        content = AppComposableSingletons.submitButtonLambda
    )
}

private fun confirmSelection(
    onConfirm: (String, Int) -> Unit,
    amountState: MutableState<TextFieldValue>,
    indexState: MutableIntState
) {
    onConfirm(getAmount(amountState).b(), getIndex(indexState))
}

/**
 * Labelled Cancel, it calls the function PrepaymentDialog received as onConfirm, which
 * EftSelectionAction wires to popping the back stack.
 */
@Composable
private fun PrepaymentDialogButton(onClick: () -> Unit) {
    transparentButton(onClick, content = { Text("Cancel") })
}

/**
 * The amount field asks for focus once, on first composition, and each edit goes through
 * updateAmountInput. options is cast to List<EFT> before it reaches paymentSelector.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PrepaymentDialogBody(
    menuExpanded: MutableState<Boolean>,
    amount: MutableState<TextFieldValue>,
    options: List<*>,
    selectedIndex: MutableIntState,
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ExposedDropdownMenuBox(
            expanded = menuExpanded.value,
            onExpandedChange = { menuExpanded.value = it },
        ) {
            paymentSelector(options as List<EFT>, menuExpanded, selectedIndex, this, currentComposer, 0)
        }
        OutlinedTextField(
            value = amount.value,
            onValueChange = { updateAmountInput(amount, it) },
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = TextStyle(textAlign = TextAlign.d()),
            label = { Text("Amount") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.i(), imeAction = ImeAction.j()),
            singleLine = true,
        )
    }
}

private fun newReceiptNumberState(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

private fun confirmCancelReceipt(
    onConfirm: (String) -> Unit,
    receiptNumber: MutableState<TextFieldValue>,
) {
    onConfirm(receiptNumber.value.text)
}

// Accepts up to 8 digits; a zero in front of a digit is dropped and the cursor moved back with it.
private fun updateReceiptNumber(
    receiptNumber: MutableState<TextFieldValue>,
    newValue: TextFieldValue,
) {
    if (newValue.text.length > 8) {
        return
    }
    // The text must parse as an Int, so "12a" is refused, while an empty field is allowed so the
    // user can clear it.
    if (newValue.text.isNotBlank() && newValue.text.toIntOrNull() == null) {
        return
    }
    // The regex finds a zero followed by 1 to 9 anywhere. "05" becomes "5" and the cursor moves
    // back one. "105" is rebuilt as "105" and, since it does not start with 0, keeps its
    // selection. "00" has no match and is kept as typed.
    receiptNumber.value = if (Regex("0[1-9]").containsMatchIn(newValue.text)) {
        newValue.copy(
            text = newValue.text.toIntOrNull()?.toString() ?: "",
            selection = if (newValue.text.startsWith("0")) {
                TextRange(
                    (newValue.selection.start - 1).coerceAtLeast(0),
                    (newValue.selection.end - 1).coerceAtLeast(0),
                )
            } else {
                TextRange(newValue.selection.start, newValue.selection.end)
            },
        )
    } else {
        newValue
    }
}

/**
 * Keyboard Done sends the number only when it is not blank, and returns true in both cases.
 */
private fun submitReceiptNumber(
    onConfirm: (String) -> Unit,
    receiptNumber: MutableState<TextFieldValue>,
): Boolean {
    if (receiptNumber.value.text.isNotBlank()) {
        onConfirm(receiptNumber.value.text)
    }
    return true
}

/**
 * Does the same as Done but cannot be pressed while the field is blank. It uses a fixed container
 * and content colour instead of the theme's button colours.
 */
@Composable
private fun CancelReceiptConfirmButton(
    onConfirm: (String) -> Unit,
    receiptNumber: MutableState<TextFieldValue>,
) {
    Button(
        onClick = { confirmCancelReceipt(onConfirm, receiptNumber) },
        enabled = receiptNumber.value.text.isNotBlank(),
        colors = ButtonDefaults.buttonColors(containerColor = Color.e(), contentColor = Color.d()),
    ) {
        Text("Cancel receipt")
    }
}

@Composable
private fun CancelReceiptButton(onClick: () -> Unit) {
    transparentButton(onClick, content = { Text("Close") })
}

@Composable
private fun CancelReceiptFields(
    receiptNumber: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    onConfirm: (String) -> Unit,
) {
    CustomOutlinedTextField(
        value = receiptNumber.value,
        onValueChange = { updateReceiptNumber(receiptNumber, it) },
        modifier = Modifier.focusRequester(focusRequester),
        label = { Text("Receipt number") },
        onDone = { submitReceiptNumber(onConfirm, receiptNumber) },
    )
}

private fun newTextState(): MutableState<String> = mutableStateOf("")

private fun newErrorState(): MutableState<String?> = mutableStateOf(null)

private fun newFlagState(): MutableState<Boolean> = mutableStateOf(false)

private fun noOp() {}

/**
 * Runs onLogin on the dialog's scope and stores the result as the error: a message shows under the
 * field, and null clears it.
 */
private fun submitLogin(
    scope: CoroutineScope,
    onLogin: suspend (String) -> String?,
    input: MutableState<String>,
    error: MutableState<String?>,
) {
    scope.launch {
        error.value = onLogin(input.value)
    }
}

private fun updateText(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun togglePasswordVisibility(passwordVisible: MutableState<Boolean>) {
    passwordVisible.value = !passwordVisible.value
}

/**
 * Shows the Visibility icon while the password is hidden and VisibilityOff while it is shown, so
 * the icon names the action a tap will take.
 */
@Composable
private fun LoginPasswordIcon(passwordVisible: MutableState<Boolean>) {
    Icon(
        if (!passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
        contentDescription = null,
    )
}

/**
 * Does the same as submitLogin for the keyboard Done action and returns true.
 */
private fun submitLoginOnDone(
    scope: CoroutineScope,
    onLogin: suspend (String) -> String?,
    input: MutableState<String>,
    error: MutableState<String?>,
): Boolean {
    scope.launch {
        error.value = onLogin(input.value)
    }
    return true
}

@Composable
private fun LoginErrorText(error: MutableState<String?>) {
    Text(error.value ?: "")
}

@Composable
private fun PasswordVisibilityButton(
    passwordVisible: MutableState<Boolean>
) {
    IconButton(
        onClick = { togglePasswordVisibility(passwordVisible) },
        content = { LoginPasswordIcon(passwordVisible) }
    )
}

/**
 * The accept button is enabled only while the password is not blank.
 */
@Composable
private fun LoginUserDialogSection(
    loginScope: CoroutineScope,
    errorText: MutableState<String?>,
    onLogin: suspend (String) -> String?,
    password: MutableState<String>
) {
    ActionButton(
        onClick = { submitLogin(loginScope, onLogin, password, errorText) },
        enabled = password.value.isNotBlank(),
        content = AppComposableSingletons.acceptButtonLambda
    )
}

/**
 * Password field that asks for focus on start. When the error is set it shows as supporting text
 * with error styling. While the visibility flag is false the text is masked by
 * PasswordVisualTransformation.
 */
@Composable
private fun LoginUserDialogContent(
    password: MutableState<String>,
    loginScope: CoroutineScope,
    errorText: MutableState<String?>,
    onLogin: suspend (String) -> String?,
    passwordVisible: MutableState<Boolean>
) {
    val focusRequester = remember {
        FocusRequester()
    }
    LaunchedEffect(Unit, RequestFocusOnStart(focusRequester))
    CustomOutlinedTextField(
        value = password.value,
        onValueChange = { updated -> updateText(password, updated) },
        modifier = androidx.compose.d.g.D.a(Modifier, focusRequester),
        label = AppComposableSingletons.inputLabelLambda,
        trailingIcon = { PasswordVisibilityButton(passwordVisible) },
        supportingText = if (errorText.value != null) {
            { LoginErrorText(errorText) }
        } else {
            null
        },
        isError = errorText.value != null,
        visualTransformation = if (passwordVisible.value) {
            I.a.a()
        } else {
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.g(), imeAction = ImeAction.j()),
        onDone = { submitLoginOnDone(loginScope, onLogin, password, errorText) }
    )
}

private fun emptyCallback() {
}

@Composable
private fun LoadingText(
    text: String
) {
    Text(
        text = text,
        modifier = aG.a(Modifier),
        fontSize = u.a(18),
        textAlign = TextAlign.d()
    )
}

/**
 * Draws the given content above the spinner in the same column. With null content only the spinner
 * is drawn.
 */
@Composable
private fun LoadingScreenLayout(
    content: (@Composable () -> Unit)?
) {
    val composer = currentComposer

    // Column node: optional content above the progress indicator
    val columnModifier = androidx.compose.d.l.a(composer, Modifier)
    Column(columnModifier, androidx.compose.b.d.d.e(), Alignment.a.n()) {
        content?.invoke()

        // Full-width box node holding the progress indicator
        val boxModifierBase = aG.a(Modifier)
        val boxModifier = androidx.compose.d.l.a(composer, boxModifierBase)
        Box(boxModifier, Alignment.a.e()) {
            CircularProgressIndicator(
                modifier = aG.c(Modifier, Dp(48.0f)),
                color = ColorPalette.onSecondaryContainer,
                strokeWidth = Dp(5.0f)
            )
        }
    }
}


private fun passThrough(value: Float): Float {
    return value
}

// Loading-percentage label, the selection state helpers and the
// EFT picker pieces (option label, segmented buttons, subtitle and result reporting).

@Composable
private fun loadingPercentLabel(progress: Float) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The ring and the percentage label sit centred in the same box, with the label drawn
            // over the ring.
            CircularProgressIndicator(
                progress = { passThrough(progress) },
                modifier = Modifier.size(48.dp),
                color = AppColors.accent,
                strokeWidth = 5.dp,
                trackColor = Color.Transparent,
            )
            // The label truncates rather than rounds: progress 0.456 reads 45%, 0.999 reads 99%
            // and 1.0 reads 100%.
            Text(
                "${(progress * 100f).toInt()}%",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
            )
        }
    }
}

// Selection is stored 1-based; the first entry starts selected.
@Composable
private fun rememberEftSelection(): MutableIntState = remember { mutableIntStateOf(1) }

/**
 * Index 0 is stored as 1 and index 2 as 3, so isSelected compares against the same shifted value,
 * and a stored 0 matches no button.
 */
private fun MutableIntState.selectEft(index: Int) {
    intValue = index + 1
}

private fun MutableIntState.isSelected(index: Int): Boolean = intValue == index + 1

@Composable
private fun eftOptionLabel(item: EFT) {
    Text(
        item.description,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Builds the message from the amount, the 1-based segment selection and the caller's index, hands
 * it to onSelect and only then closes the dialog. Price 100.00, the second terminal chosen and
 * index 0 give "G/100.00//2/0/".
 */
private fun submitEftDecimal(
    decimal: BigDecimal,
    selectedIndex: Int,
    onSelect: (String) -> Unit,
    closeDialog: () -> Unit,
    selection: MutableIntState,
) {
    val message = String.format("G/%s//%d/%d/", decimal, selection.intValue, selectedIndex)
    onSelect(message)
    closeDialog()
}

/**
 * The single form is chosen only for exactly one terminal. Zero terminals and two or more use the
 * multiple form.
 */
@Composable
private fun RowScope.pickerSubtitle(count: Int) {
    val resourceId: StringResource = if (count == 1) {
        Res.string.eft_subtitle_single
    } else {
        Res.string.eft_subtitle_multiple
    }

    Text(
        stringResource(resourceId),
        modifier = Modifier.padding(4.dp),
        fontWeight = FontWeight.Bold,
    )
}

/**
 * One segment per terminal, shaped by its position among them. The selection is stored 1-based
 * through selectEft and compared through isSelected.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.eftSegmentedButtons(
    entries: List<EFT>,
    selection: MutableIntState,
) {
    entries.forEachIndexed { index, item ->
        SegmentedButton(
            selected = selection.isSelected(index),
            onClick = { selection.selectEft(index) },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = entries.size),
            label = {
                eftOptionLabel(item)
            }
        )
    }
}

@Composable
// Another picker under the same name (an index for onSelected); its own JVM name keeps the two apart.
@JvmName("EftPickerByIndex")
private fun EftPicker(
    bankAccounts: List<EFT>,
    funds: BigDecimal,
    onDismiss: () -> Unit,
    onSelected: (Int) -> Unit,
) {
    // This picker keeps a 0-based index, unlike the 1-based selection of EftPickerContent, and
    // passes it as is to onSelected.
    val selectedIndex = remember { mutableIntStateOf(0) }
    Surface {
        Column {
            if (bankAccounts.isNotEmpty()) {
                SingleChoiceSegmentedButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(1.dp),
                ) {
                    bankAccounts.forEachIndexed { index, item ->
                        SegmentedButton(
                            selected = selectedIndex.intValue == index,
                            onClick = { selectedIndex.intValue = index },
                            shape = SegmentedButtonDefaults.itemShape(index, bankAccounts.size),
                        ) {
                            Text(item.description)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // option 1 is confirm and is drawn first, option 0 is skip. Confirm hands the
                    // index to onSelected and then dismisses, while skip only dismisses.
                    for (option in 1 downTo 0) {
                        Button(
                            onClick = {
                                if (option == 1) onSelected(selectedIndex.intValue)
                                onDismiss()
                            },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.primaryAction,
                                contentColor = Color.d(),
                            ),
                            contentPadding = PaddingValues(4.dp),
                        ) {
                            Text(stringResource(if (option == 1) Res.string.confirm else Res.string.skip))
                        }
                    }
                }
            } else {
                // With no terminals only this message and the cancel button show, so nothing can
                // be selected.
                Text(
                    stringResource(Res.string.no_eft_accounts),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp),
                    fontWeight = FontWeight.g(),
                    textAlign = TextAlign.d(),
                )
            }
            // Cancel is shown in both cases and only calls onDismiss.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.secondaryAction,
                    contentColor = Color.d(),
                ),
                contentPadding = PaddingValues(4.dp),
            ) {
                Text(stringResource(Res.string.cancel))
            }
        }
    }
}

private fun newAmountDraft(): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

private fun newSubmittedFlag(): MutableState<Boolean> = mutableStateOf(false)

@Composable
private fun BalanceText(balance: BigDecimal)
{
    // The two labels are joined before formatting, so %s takes the balance: with 150.00 the text
    // ends in ": 150.00)". A % inside either label would also be read as a format sign.
    Text(
        String.format(
            stringResource(Res.string.amount) + " (" + stringResource(Res.string.balance) + ": %s)",
            balance,
        ),
        textAlign = TextAlign.d(),
    )
}

// The keypad is a grid of three columns
private fun pressGridKey(target: Keypad, row: Int, column: Int) {
    // Example: row 2 and column 1 give digit 7, and row 1 and column 2 give 5.
    target.onDigit(row * 3 + column)
}

/**
 * Bottom-row keys: -1 is backspace, 0 the zero digit and 1 the decimal point. Any other column
 * does nothing.
 */
private fun pressBottomKey(column: Int, target: Keypad) {
    when (column) {
        -1 -> target.onBackspace()
        0 -> target.onDigit(0)
        1 -> target.onDecimalPoint()
    }
}

/**
 * Amount field with the balance as its placeholder. Each edit is normalised the way
 * updateAmountInput does it, and a refused edit returns from the lambda, so amountDraft keeps its
 * old value.
 */
@Composable
private fun AmountField(
    focusRequester: FocusRequester,
    amountDraft: MutableState<TextFieldValue>,
    balance: BigDecimal,
) {
    OutlinedTextField(
        value = amountDraft.value,
        onValueChange = { newValue ->
            // Replace comma with dot for decimal detection
            val normalized = newValue.text.replace(",", ".")
            // Remove all non-numeric characters except decimal dot
            val digitsAndDot = normalized.filter { it.isDigit() || it == '.' }
            val parts = digitsAndDot.split(".")

            // Count the number of decimal points
            val decimalPoints = digitsAndDot.count { it == '.' }

            // Prevent multiple dots
            if (decimalPoints > 1) return@OutlinedTextField

            // If there's a leading dot, add 0 to the start
            val processed = if (parts.size == 2 && parts[0].isBlank()) {
                newValue.copy(
                    text = "0$digitsAndDot", // Insert 0 before the leading dot
                    selection = TextRange(newValue.selection.start + 1, newValue.selection.end + 1),
                )
            } else if (parts[0].length > 1 && parts[0].startsWith("0")) {
                newValue.copy(
                    text = digitsAndDot.drop(1), // Remove the first character, which is a leading zero
                    selection = TextRange(
                        (newValue.selection.start - 1).coerceAtLeast(0),
                        (newValue.selection.end - 1).coerceAtLeast(0),
                    ),
                )
            } else {
                // Allow max 6 digits before and 2 after decimal
                if (parts.getOrElse(1) { "" }.length > 2 || parts[0].length > 6) return@OutlinedTextField
                // Example: "12,5" arrives as "12.5" and is kept, while "1234567" and "1.234"
                // return early and are dropped.
                newValue.copy(text = digitsAndDot)
            }

            amountDraft.value = processed
        },
        modifier = Modifier
            .padding(1.dp)
            .background(MaterialTheme.colorScheme.n())
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .wrapContentHeight(),
        textStyle = TextStyle(textAlign = TextAlign.d()),
        placeholder = {
            BalanceText(balance)
        },
        singleLine = true,
    )
}

private fun submitAmount(
    onDeposit: Function2<Account, BigDecimal, Unit>,
    account: Account,
    amountDraft: MutableState<TextFieldValue>,
    isSubmitted: MutableState<Boolean>,
) {
    // Blank text submits as 0 and unparseable text returns silently. The value is rounded half
    // up to two decimals; "12.5" becomes 12.50.
    val amount = amountDraft.value.text.ifBlank { "0" }
        .toBigDecimalOrNull()
        ?.setScale(2, java.math.RoundingMode.HALF_UP) ?: return
    // Ignore repeated submissions
    if (isSubmitted.value) return
    // isSubmitted is set only after onDeposit returns, so a callback that throws leaves submission
    // open for another try.
    onDeposit.invoke(account, amount)
    isSubmitted.value = true
}

/**
 * The confirm button goes into the title slot and the dismiss button into the text slot of
 * navigationDialog, with the proceed message as content.
 */
@Composable
private fun LogOutUserDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    navigationDialog(
        title = { LogOutUserDialogConfirmButton(onConfirm) },
        text = { LogOutUserDialogDismissButton(onDismiss) },
        content = AppComposableSingletons.proceedMessageLambda
    )
}

/**
 * Alert dialog whose properties let a back press or an outside click close it through onDismiss.
 * The icon slot holds the confirm button and the confirm slot the dismiss button. Confirm passes
 * the chosen user id to onSelect only if one was picked, and dismisses either way.
 */
@Composable
internal fun pickUser(list: List<Users>, onDismiss: () -> Unit, onSelect: (Int) -> Unit) {
    val selection = rememberSaveable { createSelectedUserState() }
    val properties = DialogProperties(true, true, true)
    val modifier = W.a(Modifier, IntrinsicSize.Min)
    simpleAlertDialog(
        modifier = modifier,
        onDismissRequest = onDismiss,
        icon = { PickUserConfirmButton(onSelect, selection, onDismiss) },
        confirmButton = { PickUserDismissButton(onDismiss) },
        properties = properties,
        title = AppComposableSingletons.menuTitleLambda,
        text = { PickUserList(list, selection) }
    )
}

/**
 * Top bar with the screen title and logo as its title, the animated back button as its navigation
 * slot and the overflow menu as its actions. uiState and selectedUser are collected with lifecycle
 * awareness and handed down as States, so menu items read their current values. The back stack
 * defaults to the instance Koin injects.
 */
@Composable
internal fun appTopBar(viewModel: ShellViewModel, backStack: DestinationBackStack = koinInject()) {
    // remember keeps the same flow objects across recompositions, so collection is not restarted
    // on each pass.
    val uiState = remember { viewModel.uiState }.collectAsStateWithLifecycle()
    val selectedUser = remember { viewModel.selectedUser }.collectAsStateWithLifecycle()
    val modifier = W.b(Modifier, IntrinsicSize.Min)
    TopAppBar(
        { titleWithLogo(backStack, viewModel) },
        modifier,
        { renderActionRow(backStack) },
        { topAppBarContent(viewModel, backStack, selectedUser, uiState, this, currentComposer, 0) }
    )
}

/**
 * Keeps the amount, the menu flag and the selected EFT index in saved state. The submit button's
 * enabled flag is a derived positive-amount check, recreated whenever the amount value changes.
 * onConfirm serves as the cancel action, and onSubmit receives the amount string and the index.
 */
@Composable
private fun PrepaymentDialog(list: List<EFT>, onConfirm: () -> Unit, onSubmit: (String, Int) -> Unit) {
    val paymentAmount = rememberSaveable(stateSaver = TextFieldValue.e()) { createInputState() }
    val value = rememberSaveable { createFlagState() }
    val selectedIndex = rememberSaveable { createIndexState() }
    val amount = getAmount(paymentAmount)
    val isPositiveAmount = remember(amount) { derivedStateOf { isAmountPositive(paymentAmount) } }
    navigationDialog(
        title = { prepaymentDialogContent(onSubmit, paymentAmount, selectedIndex, isPositiveAmount, currentComposer, 0) },
        text = { PrepaymentDialogButton(onConfirm) },
        content = { PrepaymentDialogBody(value, paymentAmount, list, selectedIndex) }
    )
}

/**
 * Receipt-number dialog with the field kept in saved state. The field's FocusRequester is passed
 * to FocusRequester.a once on start. The confirm button and keyboard Done both send the text to
 * onTextChanged, and the close button calls onCancel.
 */
@Composable
private fun CancelReceiptDialog(onCancel: () -> Unit, onTextChanged: (String) -> Unit) {
    val value = rememberSaveable(stateSaver = TextFieldValue.e()) { newReceiptNumberState() }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        FocusRequester.a(focusRequester, 0, 1)
    }
    navigationDialog(
        title = { CancelReceiptConfirmButton(onTextChanged, value) },
        text = { CancelReceiptButton(onCancel) },
        content = { CancelReceiptFields(value, focusRequester, onTextChanged) }
    )
}

// The menu sheet: one entry per report type, each run through onReportSelected.
@Composable
internal fun menuContent(viewModel: ShellViewModel) {
    Column(Modifier.padding(8.dp)) {
        Report.entries.forEach { type ->
            TextButton(onClick = { onReportSelected(type, viewModel, true) }) { reportLabel(type) }
        }
    }
}

// The menu icon that opens the top-bar menu.
@Composable
private fun menuAnchorContent(viewModel: ShellViewModel) {
    IconButton(onClick = { showTopBarMenu(viewModel) }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
}

private fun dismissMenu(viewModel: ShellViewModel) = hideTopBarMenu(viewModel)

/**
 * The new checked value is written straight to reportsMenuExpanded, which opens or closes the
 * reports sub-menu.
 */
private fun onReportsChecked(viewModel: ShellViewModel, checked: Boolean) {
    viewModel.reportsMenuExpanded = checked
}

private fun dismissReportsMenu(viewModel: ShellViewModel) {
    viewModel.reportsMenuExpanded = false
}

private fun readUser(state: State<Users?>): Users? = state.value

private fun readMenuState(state: State<UiState>): UiState = state.value

// The user picker's selection: the id of the chosen user, none at first.
private fun createSelectedUserState(): MutableState<Int?> = mutableStateOf(null)

/**
 * A null selection skips setter. onDismiss runs in both cases and comes after setter.
 */
private fun confirmPickedUser(setter: (Int) -> Unit, onDismiss: () -> Unit, selected: MutableState<Int?>) {
    selected.value?.let(setter)
    onDismiss()
}

/**
 * Dynamic text is returned as it is, and resource text is resolved with its arguments spread into
 * the format.
 */
@Composable
private fun UiText.stringResource(): String = when (this) {
    is UiText.DynamicString -> value
    is UiText.ResourceString -> stringResource(resource, *args)
}

// The EFT choice: the subtitle, one segment per terminal, and cancel or confirm; confirm hands
// the "G/" message to onCustom.
@Composable
private fun EftPickerContent(
    eft: List<EFT>,
    price: BigDecimal,
    onCancel: () -> Unit,
    onCustom: (String) -> Unit,
    selectedIndex: MutableIntState,
) {
    // The segment selection starts at the first terminal and lives only in composition, while
    // selectedIndex comes from EftPicker and is read only when confirm is pressed.
    val selection = rememberEftSelection()
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row { pickerSubtitle(eft.size) }
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { eftSegmentedButtons(eft, selection) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(stringResource(Res.string.cancel)) }
            // Confirm is disabled when there are no terminals. submitEftDecimal calls onCustom and
            // then onCancel, which closes the dialog.
            TextButton(
                onClick = { submitEftDecimal(price, selectedIndex.intValue, onCustom, onCancel, selection) },
                enabled = eft.isNotEmpty(),
            ) { Text(stringResource(Res.string.confirm)) }
        }
    }
}

// Balance dialog content: a numeric keypad for entering an amount
// and a column of payment method buttons.
@Composable
fun HasBalanceDialogContent(
    decimal: BigDecimal,
    keypad: Keypad,
    onPay: (Account, BigDecimal) -> Unit
) {
    // pay holds the typed amount text and is kept across saved-state restoration. The account
    // buttons parse it when they are tapped.
    var pay by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    val focusRequester = remember { FocusRequester() }
    // Set by an account tap whose text does not parse. The effect below sets it back to false 200
    // ms later.
    var showError by rememberSaveable { mutableStateOf(false) }
    // The error highlight is cleared again after a short moment
    LaunchedEffect(showError) {
        if (showError) {
            delay(200L)
            showError = false
        }
    }
    // The keypad column and the account column have weights 0.5 and 0.25, so they share the row
    // about two to one, and aspectRatio 1 makes the whole row square.
    Row(modifier = Modifier.fillMaxWidth().aspectRatio(1.0f).padding(4.dp)) {
        Column(modifier = Modifier.fillMaxWidth().weight(0.5f)) {
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // Stacks the field above the amount. Each child is measured with no minimum size and
            // placed under the one before it. The layout takes the full width and the summed
            // height, e.g. 56 px plus 20 px gives 76 px.
            val measurePolicy = remember {
                MeasurePolicy { measurables, constraints ->
                    val placeables = measurables.map {
                        it.measure(constraints.copy(minWidth = 0, minHeight = 0))
                    }
                    layout(constraints.maxWidth, placeables.sumOf { it.height }) {
                        var y = 0
                        placeables.forEach {
                            it.placeRelative(0, y)
                            y += it.height
                        }
                    }
                }
            }
            Layout(
                content = {
                    BasicTextField(
                        value = pay,
                        onValueChange = { pay = it },
                        modifier = Modifier.focusRequester(focusRequester),
                        readOnly = false
                    )
                    Text(text = decimal.toPlainString())
                },
                measurePolicy = measurePolicy
            )
            // Rows run from floor 2 down to 0 with columns 1 to 3, so floor*3+column gives 7 8 9,
            // then 4 5 6, then 1 2 3. The bottom row follows right after floor 0.
            for (floor in 2 downTo 0) {
                Row(modifier = Modifier.weight(1.0f)) {
                    for (column in 1 until 4) {
                        PadButton(
                            modifier = Modifier.fillMaxHeight().padding(1.dp).weight(1.0f)
                                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)),
                            text = "%d".format(floor * 3 + column),
                            textStyle = MaterialTheme.typography.headlineLarge,
                            textColor = Color.Black,
                            onClick = { keypad.onDigit(floor * 3 + column) }
                        )
                    }
                }
                if (floor == 0) {
                    // Bottom row: backspace, zero and decimal point
                    Row(modifier = Modifier.weight(1.0f)) {
                        // Keys -1, 0 and 1 are backspace, zero and the decimal point, and only
                        // backspace repeats while held.
                        for (key in -1 until 2) {
                            PadButton(
                                modifier = Modifier.fillMaxHeight().padding(1.dp).weight(1.0f)
                                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)),
                                text = when (key) {
                                    0 -> "0"
                                    1 -> "."
                                    else -> "\u232b"
                                },
                                textColor = Color.Black,
                                textStyle = MaterialTheme.typography.headlineLarge,
                                repeatOnHold = key == -1,
                                onClick = {
                                    when (key) {
                                        0 -> keypad.onDigit(0)
                                        1 -> keypad.onDecimalPoint()
                                        else -> keypad.onBackspace()
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        Column(modifier = Modifier.weight(0.25f)) {
            // Buttons are stacked OnCredit, Card, Cash from top to bottom, each filled with its
            // account colour and labelled from its label resource.
            val accounts = listOf(Account.OnCredit, Account.Card, Account.Cash)
            accounts.forEach { account ->
                PadButton(
                    modifier = Modifier.padding(1.dp).weight(1.0f).fillMaxWidth()
                        .background(account.color, RoundedCornerShape(4.dp)),
                    text = stringResource(account.label),
                    textColor = Color.White,
                    onClick = {
                        val amount = pay.text.toBigDecimalOrNull()
                        if (amount == null) {
                            // Blank or malformed text such as "" or "1.2.3" gives null and only
                            // raises the error flag. A parsed amount goes to onPay with its scale
                            // as typed, so "5" and "5.00" reach it with different scales.
                            showError = true
                        } else {
                            onPay.invoke(account, amount)
                        }
                    }
                )
            }
        }
    }
}
