package com.branotro.nrskmp

import androidx.compose.d.B.A
import androidx.compose.d.B.K
import androidx.compose.d.B.L
import androidx.compose.d.B.N
import androidx.compose.d.B.P
import androidx.compose.d.B.Q
import androidx.compose.d.B.b
import androidx.compose.d.B.k
import androidx.compose.d.B.p
import androidx.compose.d.B.s
import androidx.compose.d.B.a
import androidx.compose.d.y.c
import androidx.compose.d.y.g
import androidx.compose.d.y.h
import androidx.compose.d.a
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
import androidx.compose.ui.window.Window
import theme.NrsKMPTheme

import java.awt.GraphicsEnvironment
import java.nio.file.Path
import java.nio.file.Paths

import org.jetbrains.a.a.C
import org.jetbrains.a.a.i
import org.a.a.a

internal object MainComposables {

    val getAppContent: @Composable (b.() -> Unit)
        get() = appContent

    private val previewContent: @Composable () -> Unit = { renderPreview() }
    private val windowBody: @Composable (k.() -> Unit) = { renderWindowBody() }
    private val appContent: @Composable (b.() -> Unit) = { renderAppContent(this) }

    @Composable
    private fun renderPreview() {
        App()
    }

    @Composable
    private fun k.renderWindowBody() {
        a().a(false)
        NrsKMPTheme {
            previewContent()
        }
    }

    @Composable
    private fun p.renderMenu(
        visibleState: MutableState<Boolean>,
        windowState: N,
        app: b
    ) {

        val showText = C.a(Res.string.menuShow)
        a(showText, onClick = { visibleState.value = true;windowState.a(false) })
        val exitText = C.a(Res.string.menuExit)
        a(text = exitText, onClick = { app.a() })
    }

    @Composable
    private fun renderAppContent(app: b) {

        val koinScope = org.a.a.b.a()
        // Resolved once per scope, so recomposition reuses the same manager instead of resolving a
        // new one.
        val cashDrawerManager = remember(null, koinScope) {
            koinScope.a<CashDrawerManager>(CashDrawerManager::class, null)
        }

        DisposableEffect(Unit) {
            // Started once when this content enters composition and stopped when it leaves; hiding
            // the window does not leave composition, so the manager keeps running.
            cashDrawerManager.start()
            onDispose { cashDrawerManager.stop() }
        }

        val windowState = P.a(
            K.b,
            position = L.b(androidx.compose.d.d.a.a.e()),
            size = h.a(g.c(1280f), g.c(720f))
        )

        // A separate state object with the same settings as windowState, so changing one does not
        // change the other.
        val fillTheScreen = P.a(
            K.b,
            position = L.b(androidx.compose.d.d.a.a.e()),
            size = h.a(g.c(1280f), g.c(720f))
        )

        val screenDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices

        val trayState = A.a()
        val trayIconPath: String = C.a(Res.string.notificationMessage)
        val notification = remember { s("NRS Retail", trayIconPath, s.a.a) }

        val visibleState = rememberSaveable { mutableStateOf(true) }
        // Saved once from the screen count at first composition (true for two or more screens);
        // later display changes do not update it.
        val screenDetectState = rememberSaveable { mutableStateOf(screenDevices.size >= 2) }


        // Shows the window again whenever the lock file turns up
        LaunchedEffect(Unit) {
            val dir: Path = Paths.get(java.lang.System.getProperty("user.home")
                    + "/.nrsKmp")
            // Only non-null emissions are acted on; the collection is cancelled when this content
            // leaves composition.
            dir.watchFile("bringToFront.lock").collect { file ->
                if (file != null) {
                    visibleState.value = true
                    windowState.a(false)
                    // Removing the lock file after handling it lets a later one trigger the window
                    // again.
                    file.delete()
                }
            }
        }


        A.a(
            app,
            icon = i.a(Res.drawable.appIcon),
            state = trayState,
            onAction = { visibleState.value = true;windowState.a(false) },
            menu = { renderMenu(visibleState, windowState, app) }
        )


        val version: String? = System.getProperty("nrsVersion")

        Q.a(
            onCloseRequest = { visibleState.value = false;trayState.a(notification) },
            state = windowState,
            visible = visibleState.value,
            title = "NRS Retail ver. $version",
            icon = i.a(Res.drawable.appIcon),
            resizable = true,
            content = windowBody
        )

        // The customer display: a second window on the fillTheScreen state while two or more
        // screens are found.
        if (screenDetectState.value) {
            Window(
                onCloseRequest = { screenDetectState.value = false },
                state = fillTheScreen,
                title = "NRS Retail",
                icon = i.a(Res.drawable.appIcon),
            ) {
                NrsKMPTheme { ExternalScreenView() }
            }
        }
    }
}
