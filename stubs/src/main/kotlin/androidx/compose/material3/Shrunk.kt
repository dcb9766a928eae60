// Shrunk names of Material 3 (androidx.compose.material3) that the shipped build's shrinker gave;
// each hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** ColorSchemeKt. */
object A {
    /** lightColorScheme(primary, secondary, tertiary), the rest at their defaults. */
    fun a(primary: Color, secondary: Color, tertiary: Color): ColorScheme =
        lightColorScheme(primary = primary, secondary = secondary, tertiary = tertiary)

    /** darkColorScheme(primary, secondary, tertiary), the rest at their defaults. */
    fun b(primary: Color, secondary: Color, tertiary: Color): ColorScheme =
        darkColorScheme(primary = primary, secondary = secondary, tertiary = tertiary)
}

/** MaterialThemeKt. */
object aL {
    /** MaterialTheme(colorScheme, typography, content), shapes at its default. */
    @Composable
    fun a(colorScheme: ColorScheme, typography: Typography, content: @Composable () -> Unit) =
        MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}

/** Typography. */
typealias cY = Typography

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

/** Typography.bodyMedium, read as a getter call. */
fun Typography.k(): TextStyle = bodyMedium

/** ColorScheme's colours that the statistics screen reads. */
val ColorScheme.i: Color get() = onSecondaryContainer
val ColorScheme.q: Color get() = onSurface
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.G: Color get() = surfaceContainerHigh

/** ColorScheme.surfaceContainerHigh, read as a getter call. */
fun ColorScheme.G(): Color = surfaceContainerHigh
// Its getter would clash with i's on the JVM (getI), so it takes another JVM name.
@get:JvmName("getSurfaceContainerLow")
val ColorScheme.I: Color get() = surfaceContainerLow

/** TextKt. */
object cF {
    /** Text(text, modifier, fontWeight, textAlign), the rest at their defaults. */
    @Composable
    fun a(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null, textAlign: TextAlign? = null) =
        Text(text, modifier, fontWeight = fontWeight, textAlign = textAlign)

    /**
     * The decompiled Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style): a set bit of
     * [default] leaves that parameter at the library default; the callers give only modifier (bit 1), fontWeight (6),
     * textAlign (10), overflow (12) and maxLines (14).
     */
    @Composable
    fun a(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Any,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text,
        if (default and 2 != 0) Modifier else modifier!!,
        fontWeight = if (default and (1 shl 6) != 0) null else fontWeight,
        textAlign = if (default and (1 shl 10) != 0) null else textAlign,
        overflow = if (default and (1 shl 12) != 0) TextOverflow.Clip else overflow as TextOverflow,
        maxLines = if (default and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
    )
}

/** IconKt. */
object aH {
    /** Icon(imageVector, contentDescription, tint). */
    @Composable
    fun a(imageVector: ImageVector, contentDescription: String?, tint: Color = LocalContentColor.current) =
        Icon(imageVector, contentDescription, tint = tint)

    /** Icon(painter, contentDescription). */
    @Composable
    fun a(painter: Painter, contentDescription: String?) = Icon(painter, contentDescription)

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
    /** Card(modifier, colors, content). */
    @Composable
    fun a(modifier: Modifier, colors: CardColors, content: @Composable ColumnScope.() -> Unit) = Card(modifier, colors = colors, content = content)

    /** The decompiled Card(modifier, shape, colors, elevation, content), shape and elevation at their defaults (mask 10). */
    @Composable
    fun a(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: CardElevation?, content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        Card(modifier, colors = colors) { content(this, currentComposer, 0) }

    /** The decompiled Card(onClick, modifier, enabled, shape, colors, elevation, border, content), enabled, colors, elevation and border at their defaults (mask 116). */
    @Composable
    fun a(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: CardColors?, elevation: CardElevation?, border: Any?, content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        Card(onClick, modifier, shape = shape) { content(this, currentComposer, 0) }
}

/** CardDefaults. */
object r {
    /** The changed flags the decompiled calls pass beside the composer. */
    const val b: Int = 0

    /** CardDefaults.cardColors(containerColor, contentColor). */
    @Composable
    fun b(containerColor: Color, contentColor: Color): CardColors = CardDefaults.cardColors(containerColor, contentColor)

    /** CardDefaults itself (INSTANCE). */
    object a {
        /** CardDefaults.cardColors(containerColor, contentColor). */
        @Composable
        fun a(containerColor: Color, contentColor: Color): CardColors = CardDefaults.cardColors(containerColor, contentColor)

        /** The decompiled cardColors(containerColor, contentColor), the disabled colours at their defaults (mask 12). */
        @Composable
        fun a(containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
            CardDefaults.cardColors(containerColor, contentColor)

        /** The decompiled cardColors(containerColor, contentColor) of the section header (mask 12). */
        @Composable
        fun b(containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
            CardDefaults.cardColors(containerColor, contentColor)

        /** CardDefaults.cardColors(). */
        @Composable
        fun e(): CardColors = CardDefaults.cardColors()

        /** The decompiled CardDefaults.cardColors(). */
        @Composable
        fun e(composer: Composer, changed: Int): CardColors = CardDefaults.cardColors()
    }
}

/** SurfaceKt. */
object co {
    /** Surface(content = content). */
    @Composable
    fun a(content: @Composable () -> Unit) = Surface(content = content)

    /** The decompiled Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content), all but the content at their defaults (mask 127). */
    @Composable
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
        Surface { content(currentComposer, 0) }
}

/** OutlinedTextFieldKt. */
object bs {
    /** OutlinedTextField(value, onValueChange, modifier, readOnly, label, trailingIcon, singleLine) of a String. */
    @Composable
    fun a(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        readOnly: Boolean,
        label: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        singleLine: Boolean,
    ) = OutlinedTextField(value, onValueChange, modifier, readOnly = readOnly, label = label, trailingIcon = trailingIcon, singleLine = singleLine)
}

/** ExposedDropdownMenuAnchorType.PrimaryEditable, the second constant. */
fun ExposedDropdownMenuAnchorType.Companion.b(): ExposedDropdownMenuAnchorType = PrimaryEditable

/** ExposedDropdownMenuAnchorType.PrimaryEditable, read as a property. */
val ExposedDropdownMenuAnchorType.Companion.b: ExposedDropdownMenuAnchorType get() = PrimaryEditable

/** AppBarKt. */
object e_2 {
    /** TopAppBar(title, modifier, navigationIcon, actions). */
    @Composable
    fun a(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
        TopAppBar(title, modifier, navigationIcon, actions)
}
