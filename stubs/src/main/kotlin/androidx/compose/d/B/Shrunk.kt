// Shrunk names of Compose UI window (androidx.compose.ui.window) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use.
package androidx.compose.d.B

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.MenuScope
import androidx.compose.ui.window.Notification
import androidx.compose.ui.window.Tray
import androidx.compose.ui.window.TrayState
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.rememberTrayState
import androidx.compose.ui.window.rememberWindowState

/** Tray_desktopKt. */
object A {
    /** rememberTrayState(). */
    @Composable
    fun a(): TrayState = rememberTrayState()

    /** ApplicationScope.Tray(icon, state, onAction = …, menu = …). */
    @Composable
    fun a(app: ApplicationScope, icon: Painter, state: TrayState, onAction: () -> Unit, menu: @Composable MenuScope.() -> Unit) =
        app.Tray(icon = icon, state = state, onAction = onAction, menu = menu)
}

/** TrayState.sendNotification(notification). */
fun TrayState.a(notification: Notification) = sendNotification(notification)

/** WindowPlacement. */
object K {
    /** WindowPlacement.Maximized. */
    val b: WindowPlacement = WindowPlacement.Maximized
}

/** WindowPosition. */
object L {
    /** WindowPosition(alignment). */
    fun b(alignment: Alignment): WindowPosition = WindowPosition(alignment)
}

/** WindowState. */
typealias N = WindowState

/** WindowState.isMinimized = value. */
fun WindowState.a(minimized: Boolean) {
    isMinimized = minimized
}

/** WindowState_desktopKt. */
object P {
    /** rememberWindowState(placement, position = …, size = …). */
    @Composable
    fun a(placement: WindowPlacement, position: WindowPosition, size: DpSize): WindowState =
        rememberWindowState(placement = placement, position = position, size = size)
}

/** Window_desktopKt. */
object Q {
    /** Window(onCloseRequest, state, visible, title, icon, resizable = …, content = …). */
    @Composable
    fun a(
        onCloseRequest: () -> Unit,
        state: WindowState,
        visible: Boolean,
        title: String,
        icon: Painter?,
        resizable: Boolean,
        content: @Composable FrameWindowScope.() -> Unit,
    ) = Window(onCloseRequest, state, visible, title, icon, resizable = resizable, content = content)
}

/** ApplicationScope. */
typealias b = ApplicationScope

/** ApplicationScope.exitApplication(). */
fun ApplicationScope.a() = exitApplication()

/** DialogProperties. */
typealias i = DialogProperties

/** FrameWindowScope. */
typealias k = FrameWindowScope

/** FrameWindowScope.window. */
fun FrameWindowScope.a(): ComposeWindow = window

/** ComposeWindow.isTransparent = value. */
fun ComposeWindow.a(transparent: Boolean) {
    isTransparent = transparent
}

/** MenuScope. */
typealias p = MenuScope

/** MenuScope.Item(text, onClick = …). */
@Composable
fun MenuScope.a(text: String, onClick: () -> Unit) = Item(text, onClick = onClick)

/** Notification: `s(title, message, type)` builds one; `s.a.a` is Notification.Type.None. */
object s {
    operator fun invoke(title: String, message: String, type: Notification.Type): Notification = Notification(title, message, type)

    /** Notification.Type. */
    object a {
        /** Notification.Type.None. */
        val a: Notification.Type = Notification.Type.None
    }
}
