package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation3.rememberListDetailSceneStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.branotro.nrskmp.core.pricing.ShellViewModel
import com.branotro.nrskmp.navigation.Destinations
import com.branotro.nrskmp.navigation.DestinationBackStack
import app.resources.Res
import app.resources.user_not_found
import com.branotro.nrskmp.components.AppDialog
import com.branotro.nrskmp.calc.DownloadLatestVersion
import org.jetbrains.compose.resources.getString
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

import androidx.navigation3.scene.DialogSceneStrategy
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.derivedStateOf
import com.branotro.nrskmp.components.navigationDialog
import com.branotro.nrskmp.components.simpleAlertDialog
import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.core.models.dataClasses.Users

// Root App composable: resolves the account view model and back stack, keeps the back stack
// in step with the list-detail scene strategy, sends the user to the licence key dialog when
// the session is blank or still active, and lays out the scaffold together with the progress,
// loading, login, user picker and dialog overlays.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun App(
    viewModel: ShellViewModel = koinViewModel(),
    backStack: DestinationBackStack = koinInject(),
) {
    val session by remember { viewModel.session }.collectAsStateWithLifecycle()
    // Keyed on viewModel.showMenu, so the local copy resets whenever the view model value changes.
    // Dismissing the menu clears only this copy.
    var menuVisible by rememberSaveable(viewModel.showMenu) { mutableStateOf(viewModel.showMenu) }
    var isSyncing by rememberSaveable(viewModel.isSyncing) { mutableStateOf(viewModel.isSyncing) }
    val selectedUser by remember { viewModel.selectedUser }.collectAsStateWithLifecycle()

    val listDetailStrategy = rememberListDetailSceneStrategy<Any>()
    val contentState = remember { DialogSceneStrategy<Any>() }

    // Re-applies the scene strategy when the back stack's entries or the number of horizontal
    // partitions changes, keeping the back stack in step with the current layout.
    LaunchedEffect(backStack.backStack.toList(), listDetailStrategy.directive.maxHorizontalPartitions) {
        backStack.applySceneStrategy(listDetailStrategy)
    }

    // Runs the back stack's start-up hook once.
    LaunchedEffect(Unit, NavigatorSuspendLambda(backStack))

    LaunchedEffect(session, viewModel.hasActiveSession) {
        // A null session does not redirect; only a blank session or an active one does.
        if (session?.isBlank() == true || viewModel.hasActiveSession) {
            backStack.navigateTo(Destinations.LicenceKeyDialog(false))
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().safeDrawingPadding(),
        topBar = { appTopBar(viewModel, backStack) },
        snackbarHost = { AppHeader(viewModel) },
    ) { padding ->
        ScreenContent(backStack, listDetailStrategy, contentState, viewModel, session, padding)
    }

    // The percentage overlay is shown only while progress is non-null.
    when (viewModel.progress) {
        null -> {}
        else -> loadingScreenPercent(viewModel.progress!!)
    }

    when {
        viewModel.hasPendingChanges -> {
            loadingScreen()
        }
    }

    // No user chosen yet: ask for one by name; an unknown name yields an error message
    if (selectedUser == null && viewModel.users.isNotEmpty()) {
        // The callback returns an error message for an unknown name, or null once a user is saved.
        // With duplicate names, the first match wins.
        userLogin { name ->
            when (val user = viewModel.users.find { candidate -> candidate.name == name }) {
                null -> getString(Res.string.user_not_found)
                else -> {
                    viewModel.saveUser(user)
                    null
                }
            }
        }
    }

    when {
        viewModel.showDialog -> {
            pickUser(
                viewModel.users,
                onDismiss = { viewModel.showDialog = false },
                onSelect = { id -> viewModel.saveUser(viewModel.users.first { it.id == id }) }
            )
        }
    }

    when (menuVisible) {
        true -> {
            AppDialog(
                modifier = Modifier.width(IntrinsicSize.Max),
                onDismissRequest = { menuVisible = false },
                properties = DialogProperties(),
            ) {
                menuContent(viewModel)
            }
        }
        false -> {}
    }

    when (isSyncing) {
        true -> {
            // Dismissing clears only the local isSyncing copy; a later change of
            // viewModel.isSyncing resets it.
            DownloadLatestVersion(
                onError = { isSyncing = false }
            )
        }
        false -> {}
    }
}
