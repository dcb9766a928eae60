/*
 * Defines the app's typography by copying each slot of a default Typography. Each copy swaps in
 * one of two font families built from bundled font resources and gets a fixed size. Font from
 * compose resources is composable, so the families are composable getters and AppTypography must
 * be called during composition, as NrsKMPTheme does.
 */
package theme

import androidx.compose.d.x.a.b
import androidx.compose.d.x.a.d
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.d.y.u
import androidx.compose.material3.Typography
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.play_bold
import app.resources.play_regular
import org.jetbrains.compose.resources.Font

/**
 * Created once when the file loads. Each copy keeps this default's other style fields.
 */
private val defaultTypography = Typography()

private val bodyFontFamily: FontFamily
    /**
     * A getter, so a new FontFamily is built on every read. It uses the regular resource.
     */
    @Composable get() = FontFamily(
        Font(Res.font.play_regular, FontWeight.d(), FontStyle.b()),
    )

private val displayFontFamily: FontFamily
    /**
     * Same shape as bodyFontFamily but built from the bold resource.
     */
    @Composable get() = FontFamily(
        Font(Res.font.play_bold, FontWeight.d(), FontStyle.b()),
    )

/**
 * Display, headline and title slots use the bold family, while body and label slots use the
 * regular one. Sizes run from 48 down to 11, but labelLarge at 13 sits between bodyMedium at 14
 * and bodySmall at 12.
 */
@Composable
fun AppTypography() = Typography(
    displayLarge = defaultTypography.a.copy(fontFamily = displayFontFamily, fontSize = u.a(48)),
    displayMedium = defaultTypography.b.copy(fontFamily = displayFontFamily, fontSize = u.a(40)),
    displaySmall = defaultTypography.c.copy(fontFamily = displayFontFamily, fontSize = u.a(32)),

    headlineLarge = defaultTypography.d.copy(fontFamily = displayFontFamily, fontSize = u.a(28)),
    headlineMedium = defaultTypography.e.copy(fontFamily = displayFontFamily, fontSize = u.a(24)),
    headlineSmall = defaultTypography.f.copy(fontFamily = displayFontFamily, fontSize = u.a(22)),

    titleLarge = defaultTypography.g.copy(fontFamily = displayFontFamily, fontSize = u.a(21)),
    titleMedium = defaultTypography.h.copy(fontFamily = displayFontFamily, fontSize = u.a(19)),
    titleSmall = defaultTypography.i.copy(fontFamily = displayFontFamily, fontSize = u.a(18)),

    bodyLarge = defaultTypography.j.copy(fontFamily = bodyFontFamily, fontSize = u.a(16)),
    bodyMedium = defaultTypography.k.copy(fontFamily = bodyFontFamily, fontSize = u.a(14)),
    bodySmall = defaultTypography.l.copy(fontFamily = bodyFontFamily, fontSize = u.a(12)),

    labelLarge = defaultTypography.m.copy(fontFamily = bodyFontFamily, fontSize = u.a(13)),
    labelMedium = defaultTypography.n.copy(fontFamily = bodyFontFamily, fontSize = u.a(12)),
    labelSmall = defaultTypography.o.copy(fontFamily = bodyFontFamily, fontSize = u.a(11)),
)
