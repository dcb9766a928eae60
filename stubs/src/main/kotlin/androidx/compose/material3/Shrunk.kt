// Shrunk names of Material 3 (androidx.compose.material3) that the shipped build's shrinker gave;
// each hands on to the served library. Only the members and call shapes the project's files use.
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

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
// Its getter would clash with i's on the JVM (getI), so it takes another JVM name.
@get:JvmName("getSurfaceContainerLow")
val ColorScheme.I: Color get() = surfaceContainerLow

/** AppBarKt. */
object e_2 {
    /** TopAppBar(title, modifier, navigationIcon, actions). */
    @Composable
    fun a(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
        TopAppBar(title, modifier, navigationIcon, actions)
}
