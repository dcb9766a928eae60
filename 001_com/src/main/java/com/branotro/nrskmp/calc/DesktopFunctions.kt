/*
 * Desktop-side helpers for a Compose UI: the app version is read from JVM system properties once,
 * when this file's top-level values are initialised, and the shared retail screen and balance
 * dialog are wired to a DesktopKeypad. Mouse dragging is turned into scrolling through draggable
 * modifiers. Each drag records positions in a VelocityTracker, and when the drag stops the
 * measured speed is replayed as a spline decay fling on the same scroll state. Click modifiers
 * send the secondary mouse button to a context action, scrollbar boxes overlay themed scrollbars
 * on their content, and watchFile polls a folder as a Flow.
 */
package com.branotro.nrskmp.calc

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.HorizontalScrollbar
import androidx.compose.foundation.PointerMatcher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollbarStyle
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.onClick
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.branotro.nrskmp.components.updateAvailableDialog
import com.branotro.nrskmp.calc.Keypad
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.ui.RetailScreen as UiRetailScreen
import com.branotro.nrskmp.ui.HasBalanceDialogContent as balanceDialogContent
import com.branotro.nrskmp.core.models.enumClasses.Account
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import java.math.BigDecimal
import com.branotro.nrskmp.core.models.common.ExportFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.nio.file.Path
import javax.swing.JFileChooser
import javax.swing.UIManager
import javax.swing.filechooser.FileNameExtensionFilter

/**
 * Read once from the JVM system properties (for example, a -D launch option); null when the
 * property is not set.
 */
private val version: String? = System.getProperty("nrsVersion")
private val versionCodeValid = System.getProperty("nrsVersionCode")?.toIntOrNull() == null || true

fun getVersion(): String? {
    return version
}

fun isVersionCodeValid(): Boolean {
    return versionCodeValid
}

/**
 * Desktop entry point for the retail screen.
 */
@Composable
fun RetailScreen(viewModel: SaleViewModel = koinViewModel(), navigator: DestinationBackStack = koinInject()) {
    // The shared retail UI gets a DesktopKeypad as its keypad together with the sale view model.
    UiRetailScreen(DesktopKeypad(), viewModel)
}

@Composable
fun HasBalanceDialog(text: BigDecimal, okAction: (Account, BigDecimal) -> Unit) {
    // Forwards the amount and the callback unchanged; only the keypad is chosen here.
    balanceDialogContent(text, DesktopKeypad(), okAction)
}

/**
 * Adds mouse-drag scrolling with fling on top of verticalScroll or horizontalScroll of the same
 * state, so wheel scrolling and drag scrolling move one shared position.
 */
@Composable
fun Modifier.desktopVerticalScroll(
    state: ScrollState = rememberScrollState(),
    vertical: Boolean = true,
): Modifier {
    val scope = rememberCoroutineScope()
    // Last decay value already applied, so each animation frame scrolls by the difference only.
    var lastValue by remember { mutableFloatStateOf(0.0f) }
    val decay = rememberSplineBasedDecay<Float>()
    // Kept across recompositions so samples from one drag add up until onDragStopped resets it.
    val velocityTracker = remember { VelocityTracker() }
    // The tracker takes positions, so the drag deltas are summed here.
    var dragPosition by remember { mutableFloatStateOf(0.0f) }

    // The vertical flag picks the scroll axis, the drag orientation and which velocity component
    // is used, so all three always agree.
    val scrollModifier = if (vertical) Modifier.verticalScroll(state) else Modifier.horizontalScroll(state)

    return this.then(
        scrollModifier.draggable(
            state = rememberDraggableState { delta ->
                dragPosition += delta
                // Captured before launch so the coroutine records the sum as of this delta, even
                // if more deltas arrive before it runs.
                val position = dragPosition
                scope.launch {
                    velocityTracker.addPosition(
                        System.currentTimeMillis(),
                        if (vertical) Offset(0f, position) else Offset(position, 0f),
                    )
                    // Negated because dragging the content down by 10 px should reveal earlier
                    // content, which is a scroll of -10.
                    state.scrollBy(-delta)
                }
            },
            orientation = if (vertical) Orientation.Vertical else Orientation.Horizontal,
            onDragStopped = {
                val velocity = velocityTracker.calculateVelocity()
                val flingVelocity = if (vertical) velocity.y else velocity.x
                // Continue the drag as a decaying fling
                state.scroll {
                    // Each fling's AnimationState starts at 0, so this reset matters: a stale
                    // value would make the first frame jump by the previous fling's end value.
                    lastValue = 0f
                    AnimationState(initialValue = 0f, initialVelocity = flingVelocity).animateDecay(decay) {
                        // Example: decay values 0, 12, 20 give scrollBy(-12) and then
                        // scrollBy(-8), so the total follows the decay curve.
                        scrollBy(-(value - lastValue))
                        lastValue = value
                    }
                }
                velocityTracker.resetTracking()
            },
        )
    )
}

/**
 * Same drag and fling scheme as desktopVerticalScroll, but for a state that already scrolls
 * itself, such as a lazy list, so only the draggable is added and the axis is fixed to vertical.
 */
@Composable
fun Modifier.desktopLazyVerticalState(
    state: ScrollableState,
): Modifier {
    val scope = rememberCoroutineScope()
    var lastValue by remember { mutableFloatStateOf(0.0f) }
    val decay = rememberSplineBasedDecay<Float>()
    val velocityTracker = remember { VelocityTracker() }
    var dragPosition by remember { mutableFloatStateOf(0.0f) }

    return this.then(
        Modifier.draggable(
            state = rememberDraggableState { delta ->
                dragPosition += delta
                // Recorded right away in the drag callback, which keeps the samples in the order
                // the deltas arrived.
                velocityTracker.addPosition(System.currentTimeMillis(), Offset(0f, dragPosition))
                // Only the scroll is posted to a coroutine, because scrollBy suspends and the drag
                // callback cannot.
                scope.launch { state.scrollBy(-delta) }
            },
            orientation = Orientation.Vertical,
            onDragStopped = {
                val flingVelocity = velocityTracker.calculateVelocity().y
                // Continue the drag as a decaying fling
                state.scroll {
                    lastValue = 0f
                    AnimationState(initialValue = 0f, initialVelocity = flingVelocity).animateDecay(decay) {
                        scrollBy(-(value - lastValue))
                        lastValue = value
                    }
                }
                velocityTracker.resetTracking()
            },
        )
    )
}

/**
 * Wraps ExposedDropdownMenu so a mouse drag scrolls its items, and adds no fling.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.MyExposedDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    matchTextFieldWidth: Boolean = true,
    shape: Shape = MenuDefaults.shape,
    containerColor: Color = MenuDefaults.containerColor,
    tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The same scrollState goes both to the menu and to the draggable, so a drag moves the list
    // the menu actually shows.
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier.draggable(
            state = rememberDraggableState { delta -> scope.launch { scrollState.scrollBy(-delta) } },
            orientation = Orientation.Vertical,
        ),
        scrollState = scrollState,
        matchTextFieldWidth = matchTextFieldWidth,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        content = content,
    )
}

/**
 * Builds click handling in which a context action, when given, fires on long press and also on a
 * secondary-button click.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.buildActionModifier(
    enabled: Boolean = true,
    onClick: () -> Unit,
    onContextClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
): Modifier {
    // Without a context action, onLongClick gets null, so long press does nothing.
    if (onContextClick == null) {
        return this.onClick(enabled = enabled, onDoubleClick = onDoubleClick, onLongClick = onContextClick, onClick = onClick)
    }
    // The context action is reachable by long press and by the secondary mouse button
    return this.onClick(enabled = enabled, onDoubleClick = onDoubleClick, onLongClick = onContextClick, onClick = onClick)
        .onClick(enabled = enabled, matcher = PointerMatcher.mouse(PointerButton.Secondary), onClick = onContextClick)
}

/**
 * Like buildActionModifier, but it shares one interaction source, so press and hover feedback
 * covers both buttons, and it matches buttons explicitly: primary for click and double click,
 * secondary for the context action.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.buildItemModifier(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
    onDoubleClick: (() -> Unit)? = null,
    onContextClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier {
    // With keyboardModifiers returning true, a click counts whether or not Shift, Ctrl or other
    // keys are held.
    if (onContextClick == null) {
        return this.onClick(
            enabled = enabled,
            interactionSource = interactionSource,
            matcher = PointerMatcher.mouse(PointerButton.Primary),
            keyboardModifiers = { true },
            onDoubleClick = onDoubleClick,
            onLongClick = null,
            onClick = onClick,
        )
    }
    // Long press is not wired in this branch; the context action is reached only with the
    // secondary button.
    return this.onClick(
        enabled = enabled,
        interactionSource = interactionSource,
        matcher = PointerMatcher.mouse(PointerButton.Primary),
        keyboardModifiers = { true },
        onDoubleClick = onDoubleClick,
        onClick = onClick,
    ).onClick(
        enabled = enabled,
        interactionSource = interactionSource,
        matcher = PointerMatcher.mouse(PointerButton.Secondary),
        keyboardModifiers = { true },
        onClick = onContextClick,
    )
}

fun passThrough(value: String): String = value

/**
 * Lays content in a Box with a horizontal scrollbar pinned along the bottom edge at full width.
 */
@Composable
fun DesktopHorizontalScroll(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    state: ScrollableState,
    content: @Composable BoxScope.() -> Unit,
) {
    // Scrollbar adapters exist only for these three state types; for any other ScrollableState the
    // function returns early and draws nothing, not even content.
    val adapter = when (state) {
        is ScrollState -> rememberScrollbarAdapter(state)
        is LazyListState -> rememberScrollbarAdapter(state)
        is LazyGridState -> rememberScrollbarAdapter(state)
        else -> return
    }
    // Content is drawn first, so the scrollbar sits above it at the bottom.
    Box(modifier, contentAlignment, propagateMinConstraints) {
        content()
        HorizontalScrollbar(
            adapter = adapter,
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(),
            style = ScrollbarStyle(
                minimalHeight = 16.dp,
                thickness = 8.dp,
                shape = RoundedCornerShape(4.dp),
                hoverDurationMillis = 300,
                unhoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                hoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            ),
        )
    }
}

/**
 * Vertical counterpart of DesktopHorizontalScroll, with the same early return for unsupported
 * states and the same scrollbar style.
 */
@Composable
fun DesktopVerticalScrollBar(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    state: ScrollableState,
    content: @Composable BoxScope.() -> Unit,
) {
    val adapter = when (state) {
        is ScrollState -> rememberScrollbarAdapter(state)
        is LazyListState -> rememberScrollbarAdapter(state)
        is LazyGridState -> rememberScrollbarAdapter(state)
        else -> return
    }
    Box(modifier, contentAlignment, propagateMinConstraints) {
        content()
        // Centred on the end edge; the thumb is 8 dp thick, at least 16 dp long, and its onSurface
        // alpha rises from 0.3 to 0.6 on hover, fading over 300 ms.
        VerticalScrollbar(
            adapter = adapter,
            modifier = Modifier.align(Alignment.CenterEnd),
            style = ScrollbarStyle(
                minimalHeight = 16.dp,
                thickness = 8.dp,
                shape = RoundedCornerShape(4.dp),
                hoverDurationMillis = 300,
                unhoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                hoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            ),
        )
    }
}

/**
 * Shows the update dialog, and both of its callbacks lead to onError.
 */
@Composable
fun DownloadLatestVersion(onError: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The second callback runs onError inside a coroutine from this composition's scope rather
    // than directly.
    updateAvailableDialog(onError, { scope.launch { onError() } })
}

fun alwaysFalse(first: Any, second: String = ""): Boolean = false

/** Emits the file [name] in this folder each time it is there, checking twice a second. */
fun Path.watchFile(name: String): Flow<File?> = flow {
    // Creates the folder and any missing parents first, so it exists before polling starts.
    toFile().mkdirs()
    while (true) {
        // Emits null whenever the file is absent, so a collector also sees it disappear; the loop
        // never ends and stops only when collection is cancelled.
        emit(resolve(name).toFile().takeIf { it.exists() })
        delay(500)
    }
}
