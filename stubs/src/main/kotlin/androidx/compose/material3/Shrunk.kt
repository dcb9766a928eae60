// Shrunk names of Material 3 (androidx.compose.material3) that the shipped build's shrinker gave;
// each hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.material3

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/** Typography's styles, in the order of its fields. */
val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

/** IconKt. */
object aH {
    /** The decompiled Icon(imageVector, contentDescription, modifier, tint): bit 2 of [default] leaves the modifier, bit 3 the tint at the default. */
    @Composable
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
        Icon(imageVector, contentDescription, if (default and 4 != 0) Modifier else modifier!!, if (default and 8 != 0) LocalContentColor.current else tint as Color)

    /** The decompiled Icon(painter, contentDescription, modifier, tint), modifier and tint at their defaults (mask 12). */
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(painter, contentDescription)
}

/** CardKt. */
object t {
    /** The decompiled Card(modifier, shape, colors, elevation, content), shape and elevation at their defaults (mask 10). */
    @Composable
    fun a(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: CardElevation?, content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        Card(modifier, colors = colors) { content(this, currentComposer, 0) }

    /** The decompiled Card(onClick, modifier, enabled, shape, colors, elevation, border, content), enabled, colors, elevation and border at their defaults (mask 116). */
    @Composable
    fun a(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: CardColors?, elevation: CardElevation?, border: Any?, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int, default: Int) =
        Card(onClick, modifier, shape = shape, content = content)
}

/** CardDefaults. */
object r {
    /** The changed flags the decompiled calls pass beside the composer. */
    const val b: Int = 0

    /** CardDefaults itself (INSTANCE). */
    object a {
        /** The decompiled cardColors(containerColor, contentColor), the disabled colours at their defaults (mask 12). */
        @Composable
        fun a(containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
            CardDefaults.cardColors(containerColor, contentColor)

        /** The decompiled cardColors(containerColor, contentColor) of the section header (mask 12). */
        @Composable
        fun b(containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
            CardDefaults.cardColors(containerColor, contentColor)

        /** The decompiled CardDefaults.cardColors(). */
        @Composable
        fun e(composer: Composer, changed: Int): CardColors = CardDefaults.cardColors()
    }
}

/** SurfaceKt. */
object co {
    /** The decompiled Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content), all but the content at their defaults (mask 127). */
    @Composable
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        Surface { content(currentComposer, 0) }
}

/** ExposedDropdownMenuAnchorType.PrimaryEditable, the second constant. */
fun ExposedDropdownMenuAnchorType.Companion.b(): ExposedDropdownMenuAnchorType = PrimaryEditable

/** Typography.titleSmall, read as a getter call. */
fun Typography.i(): TextStyle = titleSmall

/** ColorScheme.background, read as a getter call. */
fun ColorScheme.n(): Color = background

/** `modifier.menuAnchor(type, enabled)` inside the box's scope. */
fun ExposedDropdownMenuBoxScope.a(modifier: Modifier, type: ExposedDropdownMenuAnchorType, enabled: Boolean): Modifier =
    modifier.menuAnchor(type, enabled)

/** `modifier.exposedDropdownSize(matchAnchorWidth)` inside the box's scope. */
fun ExposedDropdownMenuBoxScope.a(modifier: Modifier, matchAnchorWidth: Boolean): Modifier =
    modifier.exposedDropdownSize(matchAnchorWidth)

/** ExposedDropdownMenuDefaults. */
object `as` {
    /** Its INSTANCE. */
    object a {
        /** TrailingIcon(expanded, modifier) with its defaults mask: bit 1 leaves the modifier at its default. */
        @Composable
        fun a(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
            ExposedDropdownMenuDefaults.TrailingIcon(expanded, if (default and 2 != 0) Modifier else modifier!!)
    }
}

/** SkikoMenu_skikoKt: DropdownMenu and DropdownMenuItem. */
object ca {
    /** DropdownMenu(expanded, onDismissRequest, content) for the mask the callers pass (28: modifier, offset and properties at their defaults). */
    @Composable
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, properties: PopupProperties?,
        content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int, default: Int,
    ) = DropdownMenu(expanded, onDismissRequest, content = content)

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource) with its defaults mask. */
    @Composable
    fun a(
        text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier?, leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?, enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = DropdownMenuItem(
        text, onClick, modifier ?: Modifier, leadingIcon, trailingIcon, default and 32 != 0 || enabled,
        colors ?: MenuDefaults.itemColors(), contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding, interactionSource,
    )
}

/** TooltipAnchorPosition. */
object cI {
    /** TooltipAnchorPosition.Above. */
    fun a(): TooltipAnchorPosition = TooltipAnchorPosition.Above
}

/** TooltipDefaults. */
object cK {
    /** TooltipDefaults.rememberTooltipPositionProvider(position, spacing) with its defaults mask: bit 1 leaves the raw Dp spacing at its default. */
    @Composable
    fun a(position: TooltipAnchorPosition, spacing: Float, composer: Composer, changed: Int, default: Int): PopupPositionProvider =
        if (default and 2 != 0) TooltipDefaults.rememberTooltipPositionProvider(position)
        else TooltipDefaults.rememberTooltipPositionProvider(position, Dp(spacing))
}

/** TooltipKt. */
object cL {
    /** rememberTooltipState() for the mask the callers pass (7: every parameter at its default). */
    @Composable
    fun a(initialIsVisible: Boolean, isPersistent: Boolean, mutatorMutex: MutatorMutex?, composer: Composer, changed: Int, default: Int): TooltipState =
        rememberTooltipState()

    /** TooltipBox(positionProvider, tooltip, state, content) for the mask the callers pass (248: modifier, onDismissRequest, focusable, enableUserInput and hasAction at their defaults). */
    @Composable
    fun a(
        positionProvider: PopupPositionProvider, tooltip: @Composable TooltipScope.() -> Unit, state: TooltipState,
        modifier: Modifier?, onDismissRequest: (() -> Unit)?, focusable: Boolean, enableUserInput: Boolean, hasAction: Boolean,
        content: @Composable () -> Unit, composer: Composer, changed: Int, default: Int,
    ) = TooltipBox(positionProvider, tooltip, state, content = content)
}

/** TextKt. */
object cF {
    /**
     * Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) with its defaults mask: each set
     * bit leaves that parameter at Text's default. Colours and text units travel packed, the overflow as its raw value or
     * as the TextOverflow itself.
     */
    @Composable
    fun a(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        Text(
            text, modifier ?: Modifier, if (given(2)) Color(color.toULong()) else Color.Unspecified, autoSize,
            if (given(4)) textUnit(fontSize) else TextUnit.Unspecified, fontStyle, fontWeight, fontFamily,
            if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified, textDecoration, textAlign,
            if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
            if (!given(12)) TextOverflow.Clip else overflow as? TextOverflow ?: textOverflows[(overflow as Int) - 1], !given(13) || softWrap,
            if (given(14)) maxLines else Int.MAX_VALUE, if (given(15)) minLines else 1, onTextLayout, style ?: LocalTextStyle.current,
        )
    }

    // TextOverflow's raw values 1..5, in order.
    private val textOverflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)

    // A packed TextUnit: its unit in the high 32 bits (1 sp, 2 em), the Float's bits in the low.
    private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}

/** OutlinedTextFieldKt. */
object bs {
    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
     * trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
     * singleLine, maxLines, minLines, interactionSource, shape, colors) for a String, with its defaults mask: each set bit
     * leaves that parameter at its default.
     */
    @Composable
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?, prefix: (@Composable () -> Unit)?,
        suffix: (@Composable () -> Unit)?, supportingText: (@Composable () -> Unit)?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) {
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        val single = given(17) && singleLine
        OutlinedTextField(
            value, onValueChange, modifier ?: Modifier, enabled = !given(3) || enabled, readOnly = given(4) && readOnly,
            textStyle = textStyle ?: LocalTextStyle.current, label = label, placeholder = placeholder, leadingIcon = leadingIcon,
            trailingIcon = trailingIcon, prefix = prefix, suffix = suffix, supportingText = supportingText,
            isError = given(13) && isError, visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = single, maxLines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1, interactionSource = interactionSource,
            shape = shape ?: OutlinedTextFieldDefaults.shape, colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
