/*
 * Builds the app's Material theme. NrsKMPTheme picks the dark or light scheme, works out a window
 * size class from the window width and provides it through LocalWindowSizeClass. It then wraps the
 * content in MaterialTheme with AppTypography.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.branotro.nrskmp.core.models.enums.FontLevel
import com.branotro.nrskmp.core.models.enums.WindowSizeClass

/**
 * Sets only three roles; every other role keeps the default from darkColorScheme.
 */
private val darkColorScheme = darkColorScheme(
    primary            = ColorPalette.primary,
    secondary          = ColorPalette.onPrimary,
    tertiary           = ColorPalette.primaryContainer,
)

/**
 * Sets only three roles; every other role keeps the default from lightColorScheme.
 */
private val lightColorScheme = lightColorScheme(
    primary            = ColorPalette.onPrimaryContainer,
    secondary          = ColorPalette.secondary,
    tertiary           = ColorPalette.onSecondary,
)

/**
 * Reads outside NrsKMPTheme's provider get COMPACT from this default.
 */
val LocalWindowSizeClass = compositionLocalOf { defaultWindowSizeClass() }

/** The text size level the screens adapt to; MEDIUM unless a caller provides another. */
val LocalFontLevel = compositionLocalOf { FontLevel.MEDIUM }


@Composable
fun NrsKMPTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    val windowAdaptiveInfo = currentWindowAdaptiveInfo(true)
    // Keyed on the adaptive info, so the size class is recomputed when the window info changes.
    val windowSizeClass = remember(windowAdaptiveInfo) {
        derivedStateOf { computeWindowSizeClass(windowAdaptiveInfo) }
    }
    CompositionLocalProvider(LocalWindowSizeClass provides windowSizeClass.value) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography  = AppTypography(),
            content     = content
        )
    }
}

/**
 * Each bound is exclusive. For example, 700 gives MEDIUM, 1199 gives EXPANDED and 1200 gives
 * LARGE.
 */
private fun computeWindowSizeClass(width: WindowAdaptiveInfo): WindowSizeClass {
    val w = width.windowSizeClass.minWidthDp
    return when {
        w < 600  -> WindowSizeClass.COMPACT
        w < 840  -> WindowSizeClass.MEDIUM
        w < 1200 -> WindowSizeClass.EXPANDED
        w < 1600 -> WindowSizeClass.LARGE
        else     -> WindowSizeClass.EXTRA_LARGE
    }
}

private fun defaultWindowSizeClass(): WindowSizeClass = WindowSizeClass.COMPACT
