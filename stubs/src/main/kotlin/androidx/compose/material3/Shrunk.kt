// Shrunk names of Material 3 (androidx.compose.material3) that the shipped build's shrinker gave;
// each hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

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

/** IconKt. */
object aH {
    /** Icon(imageVector, contentDescription, tint), the tint at its default unless given. */
    @Composable
    fun a(imageVector: ImageVector, contentDescription: String?, tint: Color = LocalContentColor.current) =
        Icon(imageVector, contentDescription, tint = tint)
}

/** TextKt. */
object cF {
    /** Text(text), the rest at their defaults. */
    @Composable
    fun a(text: String) = Text(text)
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
