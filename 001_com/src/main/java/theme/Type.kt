package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.play_bold
import app.resources.play_regular
import org.jetbrains.compose.resources.Font

/**
 * Base styles. Each entry below keeps its matching field and replaces only the font family and
 * size.
 */
private val defaultTypography = Typography()

private val bodyFontFamily: FontFamily
    /**
     * This is a getter, not a stored value. Each read rebuilds the family, and it can only be read
     * from composable code.
     */
    @Composable get() = FontFamily(
        Font(Res.font.play_regular, FontWeight.Normal, FontStyle.Normal),
    )

private val displayFontFamily: FontFamily
    @Composable get() = FontFamily(
        Font(Res.font.play_bold, FontWeight.Normal, FontStyle.Normal),
    )

/**
 * Display, headline and title use the bold family; body and label use the regular one. Sizes fall
 * within each group, from 48/40/32 for display to 13/12/11 for label, so labelLarge is smaller
 * than bodyMedium.
 */
@Composable
fun AppTypography() = Typography(
    displayLarge = defaultTypography.displayLarge.copy(fontFamily = displayFontFamily, fontSize = 48.sp),
    displayMedium = defaultTypography.displayMedium.copy(fontFamily = displayFontFamily, fontSize = 40.sp),
    displaySmall = defaultTypography.displaySmall.copy(fontFamily = displayFontFamily, fontSize = 32.sp),

    headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = displayFontFamily, fontSize = 28.sp),
    headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = displayFontFamily, fontSize = 24.sp),
    headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = displayFontFamily, fontSize = 22.sp),

    titleLarge = defaultTypography.titleLarge.copy(fontFamily = displayFontFamily, fontSize = 21.sp),
    titleMedium = defaultTypography.titleMedium.copy(fontFamily = displayFontFamily, fontSize = 19.sp),
    titleSmall = defaultTypography.titleSmall.copy(fontFamily = displayFontFamily, fontSize = 18.sp),

    bodyLarge = defaultTypography.bodyLarge.copy(fontFamily = bodyFontFamily, fontSize = 16.sp),
    bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = bodyFontFamily, fontSize = 14.sp),
    bodySmall = defaultTypography.bodySmall.copy(fontFamily = bodyFontFamily, fontSize = 12.sp),

    labelLarge = defaultTypography.labelLarge.copy(fontFamily = bodyFontFamily, fontSize = 13.sp),
    labelMedium = defaultTypography.labelMedium.copy(fontFamily = bodyFontFamily, fontSize = 12.sp),
    labelSmall = defaultTypography.labelSmall.copy(fontFamily = bodyFontFamily, fontSize = 11.sp),
)
