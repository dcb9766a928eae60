/*
 * Builds the desktop app's composable tree: a tray icon with a menu, a main window, and a second
 * window showing ExternalScreenView when two or more screens are found at first composition. A
 * CashDrawerManager from the current Koin scope is started when this content enters composition
 * and stopped when it leaves. The main window's visibility lives in visibleState, which the tray
 * action, the tray menu, the lock-file watcher and the close request all share. Closing the main
 * window only hides it and sends a tray notification, so the Exit menu item is the only path here
 * that ends the app.
 */
package com.branotro.nrskmp

import androidx.compose.ui.window.rememberTrayState
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.rememberWindowState
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.MenuScope
import androidx.compose.ui.window.Notification
import androidx.compose.ui.window.Tray
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.d.e
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

import app.resources.Res
import app.resources.appIcon
import app.resources.menuExit
import app.resources.menuShow
import app.resources.notificationMessage

import com.branotro.nrskmp.calc.watchFile
import com.branotro.nrskmp.drawer.CashDrawerManager
import com.branotro.nrskmp.ui.App
import com.branotro.nrskmp.ui.ExternalScreenView
import theme.NrsKMPTheme

import java.awt.GraphicsEnvironment
import java.nio.file.Path
import java.nio.file.Paths

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.currentKoinScope

internal object MainComposables {

    /**
     * Hands the appContent lambda to the caller, which runs it inside an ApplicationScope.
     */
    val getAppContent: @Composable (ApplicationScope.() -> Unit)
        get() = appContent

    private val previewContent: @Composable () -> Unit = { renderPreview() }
    private val windowBody: @Composable (FrameWindowScope.() -> Unit) = { renderWindowBody() }
    private val appContent: @Composable (ApplicationScope.() -> Unit) = { renderAppContent(this) }

    @Composable
    private fun renderPreview() {
        App()
    }

    @Composable
    private fun FrameWindowScope.renderWindowBody() {
        // Makes the window opaque before the themed content is drawn into it.
        window.isTransparent = false
        NrsKMPTheme {
            previewContent()
        }
    }

    @Composable
    private fun MenuScope.renderMenu(
        visibleState: MutableState<Boolean>,
        windowState: WindowState,
        app: ApplicationScope
    ) {

        val showText = stringResource(Res.string.menuShow)
        // Visibility and minimized state are separate. Setting only visibleState could leave a
        // minimized window iconified, so both are reset.
        Item(showText, onClick = { visibleState.value = true;windowState.isMinimized = false })
        val exitText = stringResource(Res.string.menuExit)
        Item(text = exitText, onClick = { app.exitApplication() })
    }

    @Composable
    private fun renderAppContent(app: ApplicationScope) {

        val koinScope = currentKoinScope()
        // Keyed on koinScope, so the manager is looked up once per scope and looked up again only
        // if the scope changes.
        val cashDrawerManager = remember(null, koinScope) {
            koinScope.get<CashDrawerManager>(CashDrawerManager::class, null)
        }

        // Keyed on Unit, so start runs once when this content is composed and stop runs once when
        // it is disposed. This ties the drawer manager's lifetime to the app content.
        DisposableEffect(Unit) {
            cashDrawerManager.start()
            onDispose { cashDrawerManager.stop() }
        }

        val windowState = rememberWindowState(
            WindowPlacement.Maximized,
            position = WindowPosition(Alignment.e()),
            size = DpSize(Dp(1280f), Dp(720f))
        )

        // Uses its own WindowState, so moving or resizing the customer display does not affect the
        // main window.
        val fillTheScreen = rememberWindowState(
            WindowPlacement.Maximized,
            position = WindowPosition(Alignment.e()),
            size = DpSize(Dp(1280f), Dp(720f))
        )

        val screenDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices

        val trayState = rememberTrayState()
        val notificationText: String = stringResource(Res.string.notificationMessage)
        val notification = remember { Notification("NRS Retail", notificationText, Notification.Type.None) }

        val visibleState = rememberSaveable { mutableStateOf(true) }
        // Read only on first composition. For example, two screen devices give true and one gives
        // false. Screens added later do not open the window, and once it is closed it stays
        // closed.
        val screenDetectState = rememberSaveable { mutableStateOf(screenDevices.size >= 2) }


        // Shows the window again whenever the lock file turns up
        LaunchedEffect(Unit) {
            val dir: Path = Paths.get(java.lang.System.getProperty("user.home")
                    + "/.nrsKmp")
            // Only non-null emissions bring the window back. Deleting the file afterwards means a
            // new bringToFront.lock must appear to trigger this again.
            dir.watchFile("bringToFront.lock").collect { file ->
                if (file != null) {
                    visibleState.value = true
                    windowState.isMinimized = false
                    file.delete()
                }
            }
        }


        // The tray icon stays for as long as the app content is composed. It is the way back to
        // the main window after a close request hides it.
        app.Tray(
            icon = painterResource(Res.drawable.appIcon),
            state = trayState,
            onAction = { visibleState.value = true;windowState.isMinimized = false },
            menu = { renderMenu(visibleState, windowState, app) }
        )


        val version: String? = System.getProperty("nrsVersion")

        // A close request hides the window instead of exiting, so the app keeps running in the
        // tray, and the notification tells the user so.
        Window(
            onCloseRequest = { visibleState.value = false;trayState.sendNotification(notification) },
            state = windowState,
            visible = visibleState.value,
            title = "NRS Retail ver. $version",
            icon = painterResource(Res.drawable.appIcon),
            resizable = true,
            content = windowBody
        )

        // The customer display: a second window on the fillTheScreen state while two or more
        // screens are found.
        if (screenDetectState.value) {
            // Closing this window sets the flag to false, which removes the window from
            // composition without touching the main window.
            Window(
                onCloseRequest = { screenDetectState.value = false },
                state = fillTheScreen,
                title = "NRS Retail",
                icon = painterResource(Res.drawable.appIcon),
            ) {
                NrsKMPTheme { ExternalScreenView() }
            }
        }
    }
}
