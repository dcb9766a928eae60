package theme

import androidx.compose.d.x.a
import androidx.compose.d.x.a.b
import androidx.compose.d.x.a.d
import androidx.compose.d.x.a.f
import androidx.compose.d.x.a.o
import androidx.compose.d.x.a.s
import androidx.compose.d.y.u
import androidx.compose.material3.cY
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
import org.jetbrains.a.a.g

/**
 * Base styles. Each entry below keeps its matching field and replaces only the font family and
 * size.
 */
private val defaultTypography = cY()

private val bodyFontFamily: f
    /**
     * This is a getter, not a stored value. Each read rebuilds the family, and it can only be read
     * from composable code.
     */
    @Composable get() = androidx.compose.d.x.a.g.a(
        g.a(Res.font.play_regular, s.d(), o.b()),
    )

private val displayFontFamily: f
    @Composable get() = androidx.compose.d.x.a.g.a(
        g.a(Res.font.play_bold, s.d(), o.b()),
    )

/**
 * Display, headline and title use the bold family; body and label use the regular one. Sizes fall
 * within each group, from 48/40/32 for display to 13/12/11 for label, so labelLarge is smaller
 * than bodyMedium.
 */
@Composable
fun AppTypography() = cY(
    displayLarge = defaultTypography.a.a(fontFamily = displayFontFamily, fontSize = u.a(48)),
    displayMedium = defaultTypography.b.a(fontFamily = displayFontFamily, fontSize = u.a(40)),
    displaySmall = defaultTypography.c.a(fontFamily = displayFontFamily, fontSize = u.a(32)),

    headlineLarge = defaultTypography.d.a(fontFamily = displayFontFamily, fontSize = u.a(28)),
    headlineMedium = defaultTypography.e.a(fontFamily = displayFontFamily, fontSize = u.a(24)),
    headlineSmall = defaultTypography.f.a(fontFamily = displayFontFamily, fontSize = u.a(22)),

    titleLarge = defaultTypography.g.a(fontFamily = displayFontFamily, fontSize = u.a(21)),
    titleMedium = defaultTypography.h.a(fontFamily = displayFontFamily, fontSize = u.a(19)),
    titleSmall = defaultTypography.i.a(fontFamily = displayFontFamily, fontSize = u.a(18)),

    bodyLarge = defaultTypography.j.a(fontFamily = bodyFontFamily, fontSize = u.a(16)),
    bodyMedium = defaultTypography.k.a(fontFamily = bodyFontFamily, fontSize = u.a(14)),
    bodySmall = defaultTypography.l.a(fontFamily = bodyFontFamily, fontSize = u.a(12)),

    labelLarge = defaultTypography.m.a(fontFamily = bodyFontFamily, fontSize = u.a(13)),
    labelMedium = defaultTypography.n.a(fontFamily = bodyFontFamily, fontSize = u.a(12)),
    labelSmall = defaultTypography.o.a(fontFamily = bodyFontFamily, fontSize = u.a(11)),
)
