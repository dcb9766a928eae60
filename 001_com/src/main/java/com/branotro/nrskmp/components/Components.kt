/*
 * Provides the shared Material 3 building blocks of the screens: buttons, dialog shells, text
 * fields that act on Enter, checkbox and switch rows, a keypad key that can repeat while held, and
 * a card dragged sideways to reveal actions. The dialog helpers are layered, with a platform
 * Dialog hosting DialogSurface or DialogCard, which in turn hold the caller's slots. DraggableCard
 * keeps its position in one Animatable that dragging, releasing and dragResetTrigger all move.
 * ItemCard maps a wider positional parameter list onto DraggableCard.
 */
package com.branotro.nrskmp.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppColors
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.compose.ui.Alignment as UiAlignment

/** The side a [DraggableCard] is dragged to, showing that side's actions; Center shows none. */
enum class Alignment { Start, Center, End }

/** The directions a [DraggableCard] may be dragged: leftwards only, or both ways. */
enum class Axis { RightToLeft, Both }

/** Axis, under the name the compiled cart rows give it. */
typealias SwipeDirection = Axis

/**
 * A text button with a transparent container, so whatever lies behind it shows through.
 */
@Composable
fun transparentButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.textShape,
    content: @Composable RowScope.() -> Unit,
) = TextButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent),
    content = content,
)

/** A filled button in the accent colour. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
    content = content,
)

/**
 * A dialog that stacks its title, its text and its content, each as tall as its own content asks
 * (a slot that fills its size fills only that); it is left through its own buttons.
 */
@Composable
fun navigationDialog(
    presentationStyle: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = Dialog(onDismissRequest = onDismissRequest) {
    // The caller's modifier goes on the inner column ahead of the 24 dp padding, so any size it
    // sets includes that padding.
    DialogSurface {
        Column(presentationStyle.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            for (slot in listOf(title, text, content)) {
                // IntrinsicSize.Min measures the box at the slot's minimum intrinsic height first,
                // so fillMaxSize inside it resolves to that height and not to the dialog's.
                Box(Modifier.height(IntrinsicSize.Min)) { slot() }
            }
        }
    }
}

/**
 * Passes straight through to Material AlertDialog with no dismiss button, so the dialog closes
 * only through its confirm button or through onDismissRequest.
 */
@Composable
fun simpleAlertDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    confirmButton: @Composable () -> Unit,
    properties: DialogProperties = DialogProperties(),
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = confirmButton,
    modifier = modifier,
    icon = icon,
    title = title,
    text = text,
    properties = properties,
)

/** A dialog card with an optional title, a body and a row of buttons at its end. */
@Composable
fun DialogWindow(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    buttonsContent: @Composable RowScope.() -> Unit,
    properties: DialogProperties = DialogProperties(),
    title: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) = Dialog(onDismissRequest = onDismissRequest, properties = properties) {
    DialogCard(modifier) {
        // A null title emits nothing, so under spacedBy it leaves no empty gap above the content.
        title?.invoke()
        content()
        // The button row spans the card width and packs its buttons against the end edge.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, content = buttonsContent)
    }
}

/** The surface a dialog draws on. */
@Composable
fun DialogSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) = Surface(
    modifier = modifier,
    shape = AlertDialogDefaults.shape,
    tonalElevation = AlertDialogDefaults.TonalElevation,
    content = content,
)

/** A dialog's card: its content in a padded column. */
@Composable
fun DialogCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    Card(modifier = modifier, shape = AlertDialogDefaults.shape) {
        // The 24 dp padding and 16 dp gaps match navigationDialog, so both dialog kinds space
        // their contents alike.
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), content = content)
    }

/** A dialog on a surface, sized by [modifier]. */
@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) = Dialog(onDismissRequest = onDismissRequest, properties = properties) {
    // The caller's modifier sizes the surface itself, not the content inside it.
    DialogSurface(modifier, content)
}

/** A wide dialog with a title above its content. */
@Composable
fun FormDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable ColumnScope.() -> Unit,
) = Dialog(onDismissRequest = onDismissRequest, properties = properties) {
    // Because usePlatformDefaultWidth is off by default here, the card can take 90% of the
    // available width instead of the platform's dialog width.
    DialogCard(Modifier.fillMaxWidth(0.9f)) {
        title()
        content()
    }
}

/** A form that scrolls, under a save button. */
@Composable
fun DetailPaneLayout(
    onSave: () -> Unit,
    saveEnabled: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) = Column(Modifier.fillMaxSize()) {
    // The save button sits above the scrolling area, so it stays visible however long the form
    // grows.
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        ActionButton(onClick = onSave, enabled = saveEnabled) {
            Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
    // weight(1f) bounds the form to the height left under the button row, and that bound is what
    // gives verticalScroll something to scroll.
    Column(
        Modifier.weight(1f).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/** An outlined card under a title. */
@Composable
fun SectionCard(modifier: Modifier = Modifier, title: String, content: @Composable ColumnScope.() -> Unit) =
    OutlinedCard(modifier.fillMaxWidth()) {
        // The title is drawn inside the outlined card, above the caller's content.
        Text(title, Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
        content()
    }

/**
 * A full-width card inset 8 dp, whose content stacks 4 dp apart in an 8 dp padded column.
 */
@Composable
fun HeaderCard(content: @Composable ColumnScope.() -> Unit) =
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp), content = content)
    }

/** An outlined text field whose Enter key and Done action call [onDone]. */
@Composable
fun CustomOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onDone: () -> Boolean = { false },
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.onDone(onDone),
    label = label,
    leadingIcon = leadingIcon,
    isError = isError,
    keyboardOptions = keyboardOptions,
    keyboardActions = KeyboardActions(onDone = { onDone() }),
    singleLine = maxLines == 1,
    maxLines = maxLines,
)

/**
 * The String overload is always single-line, and it adds a trailing icon, supporting text and a
 * visual transformation; Enter is handled the same way as in the TextFieldValue overload.
 */
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onDone: () -> Boolean = { false },
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.onDone(onDone),
    label = label,
    trailingIcon = trailingIcon,
    supportingText = supportingText,
    isError = isError,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = KeyboardActions(onDone = { onDone() }),
    singleLine = true,
)

/**
 * Runs in the preview pass, before the field sees the key. Because of the short-circuit, onDone is
 * called only for Enter or numpad Enter on key down, and the event is consumed only when onDone
 * returns true; the default returns false, so the field then handles Enter as usual.
 */
private fun Modifier.onDone(onDone: () -> Boolean) = onPreviewKeyEvent {
    (it.key == Key.Enter || it.key == Key.NumPadEnter) && it.type == KeyEventType.KeyDown && onDone()
}

/**
 * Only the checkbox toggles the value; the label beside it is not clickable.
 */
@Composable
fun TextWithCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 1,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = Row(modifier, verticalAlignment = UiAlignment.CenterVertically) {
    Checkbox(checked = checked, onCheckedChange = onCheckedChange)
    Text(text, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

@Composable
fun textWithSwitch(modifier: Modifier = Modifier, text: String, value: Boolean, onValueChange: (Boolean) -> Unit) =
    Row(modifier, verticalAlignment = UiAlignment.CenterVertically) {
        // The label takes all the width the switch leaves, which pushes the switch to the row's
        // end.
        Text(text, Modifier.weight(1f))
        Switch(checked = value, onCheckedChange = onValueChange)
    }

/** A keypad key; with [repeatOnHold] it repeats [onClick] while it is held down. */
@Composable
fun PadButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = Color.Unspecified,
    repeatOnHold: Boolean = false,
    onClick: () -> Unit,
) {
    // pointerInput is keyed only on repeatOnHold and is not restarted when onClick changes, so
    // reading through this updated state makes a running gesture call the latest onClick.
    val click by rememberUpdatedState(onClick)
    Box(
        modifier.pointerInput(repeatOnHold) {
            // With repeatOnHold on, the press itself fires: one click at once, then after 400 ms
            // one every 80 ms. Holding for one second gives clicks near 0, 400, 480, … 960 ms,
            // nine in all. Without it, the click fires on tap, after release.
            if (repeatOnHold) detectTapGestures(onPress = {
                coroutineScope {
                    // The repeat runs as a child coroutine so that tryAwaitRelease can wait beside
                    // it. coroutineScope waits for its children, so cancelling the repeat is what
                    // lets onPress return.
                    val repeat = launch {
                        click()
                        delay(400)
                        while (true) {
                            click()
                            delay(80)
                        }
                    }
                    // This returns on release and also when the gesture is cancelled; either way
                    // the next line stops the repeat.
                    tryAwaitRelease()
                    repeat.cancel()
                }
            }) else detectTapGestures(onTap = { click() })
        },
        contentAlignment = UiAlignment.Center,
    ) {
        Text(text, style = textStyle, color = textColor)
    }
}

/**
 * A card that is dragged sideways along [axis] to show [leftContent] or [rightContent] beneath it,
 * and that moves to the side [dragResetTrigger] names whenever that changes. With [onTap] the card
 * is also clickable.
 */
@Composable
fun DraggableCard(
    modifier: Modifier = Modifier,
    axis: Axis = Axis.Both,
    enabled: Boolean = true,
    leftContent: (@Composable RowScope.() -> Unit)? = null,
    rightContent: (@Composable RowScope.() -> Unit)? = null,
    colors: CardColors = CardDefaults.cardColors(),
    dragResetTrigger: Alignment = Alignment.Center,
    onTap: (() -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
) {
    // The card's horizontal shift in pixels, shared by dragging, the settle on release and
    // dragResetTrigger; 0 is the card at rest over its actions.
    val offset = remember { Animatable(0f) }
    // Both widths are set from the action rows' measured size and stay 0 until the first layout,
    // so until then the card has no room to move.
    var leftWidth by remember { mutableFloatStateOf(0f) }
    var rightWidth by remember { mutableFloatStateOf(0f) }
    val scope = rememberCoroutineScope()
    // max is the rightward shift that reveals the left actions and exists only with left content
    // on Axis.Both. min is the negative shift that reveals the right actions. For example, left
    // 120 px and right 80 px give -80..120 on Both and -80..0 on RightToLeft.
    val max = if (leftContent != null && axis == Axis.Both) leftWidth else 0f
    val min = if (rightContent != null) -rightWidth else 0f
    // A side with no content maps to 0, so asking for it gives the same position as Center.
    fun offsetOf(side: Alignment) = when (side) {
        Alignment.Start -> max
        Alignment.Center -> 0f
        Alignment.End -> min
    }
    // Keyed on dragResetTrigger, this animates on first composition and whenever the value
    // changes. Passing the same side again does nothing, even if the card was dragged away since.
    LaunchedEffect(dragResetTrigger) { offset.animateTo(offsetOf(dragResetTrigger)) }
    Box(modifier) {
        // The action rows lie beneath the card at the box's size, left content at the start and
        // right content at the end, pushed apart by the weighted spacer.
        Row(Modifier.matchParentSize(), verticalAlignment = UiAlignment.CenterVertically) {
            if (leftContent != null) Row(Modifier.onSizeChanged { leftWidth = it.width.toFloat() }, content = leftContent)
            Spacer(Modifier.weight(1f))
            if (rightContent != null) Row(Modifier.onSizeChanged { rightWidth = it.width.toFloat() }, content = rightContent)
        }
        // The offset lambda reads the animated value at placement, so moving the card needs no
        // recomposition. Each drag delta snaps the offset, clamped to min..max, in its own
        // coroutine because snapTo suspends. On release the card animates to the nearest of the
        // three side offsets, with ties going to the earlier entry. For example, in -80..120 a
        // card at 50 goes to Center (distances 70, 50, 130) and a card at 70 goes to Start.
        val cardModifier = Modifier
            .offset { IntOffset(offset.value.roundToInt(), 0) }
            .draggable(
                state = rememberDraggableState { delta ->
                    scope.launch { offset.snapTo((offset.value + delta).coerceIn(min, max)) }
                },
                orientation = Orientation.Horizontal,
                enabled = enabled,
                onDragStopped = {
                    offset.animateTo(offsetOf(Alignment.entries.minBy { abs(offsetOf(it) - offset.value) }))
                },
            )
        // A card with a tap action is clickable; the others only drag.
        if (onTap != null) {
            // Both branches hand content a full-width modifier to apply to itself, so it spans the
            // card.
            Card(onTap, cardModifier, colors = colors) { content(Modifier.fillMaxWidth()) }
        } else {
            Card(cardModifier, colors = colors) { content(Modifier.fillMaxWidth()) }
        }
    }
}

/**
 * DraggableCard under the name and in the call shape of the compiled cart rows: [swipeIcon] is
 * the left content, [swipeLeadingIcon] the right one, [gravity] the side to move to, [onTap] the
 * tap action. The other parameters are the ones the rows leave at their defaults.
 */
@Composable
fun ItemCard(
    modifier: Modifier,
    swipeThreshold: Float,
    swipeEnabled: Axis,
    selectionMode: Boolean,
    swipeIcon: Function3<Any?, Composer, Int, Any?>?,
    swipeLeadingIcon: Function3<Any?, Composer, Int, Any?>?,
    swipeTrailingIcon: Function3<Any?, Composer, Int, Any?>?,
    colors: CardColors,
    shape: Shape?,
    border: Any?,
    gravity: Alignment,
    onLongTap: (() -> Unit)?,
    onTap: (() -> Unit)?,
    icon: Any?,
    content: Function3<Any?, Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaultMask: Int,
) = DraggableCard(
    modifier = modifier,
    axis = swipeEnabled,
    enabled = selectionMode,
    leftContent = swipeIcon?.let { left -> { left(this, currentComposer, 0) } },
    rightContent = swipeLeadingIcon?.let { right -> { right(this, currentComposer, 0) } },
    colors = colors,
    dragResetTrigger = gravity,
    onTap = onTap,
) { cardModifier -> content(cardModifier, currentComposer, 0) }
