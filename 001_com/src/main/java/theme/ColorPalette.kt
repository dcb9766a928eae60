package theme

import androidx.compose.d.i.i
import androidx.compose.d.i.l
import androidx.compose.d.i.n

/**
 * Property initializers and init blocks run top to bottom on first access, so reordering them
 * changes the order of the n.a calls.
 */
object ColorPalette {
    val accent = AppColors.accent

    /**
     * Theme.kt uses these by position rather than by name. For example, onPrimary becomes the dark
     * scheme's secondary.
     */
    val primary                  = n.a(0xFFD0BCFF)
    val onPrimary                = n.a(0xFFCCC2DC)
    val primaryContainer         = n.a(0xFFEFB8C8)
    val onPrimaryContainer       = n.a(0xFF6650A4)

    val secondary                = n.a(0xFF625B71)
    val onSecondary              = n.a(0xFF7D5260)
    val secondaryContainer       = n.a(0xFF4CAF50)
    val onSecondaryContainer     = n.a(0xFF5A9DE7)

    val tertiary                 = n.a(0xFFC61A8A)
    val onTertiary               = n.a(0xFFEF6C00)
    val tertiaryContainer        = n.a(0xFF388CD2)
    val onTertiaryContainer      = n.a(0xFF145BB2)

    val error                    = n.a(0xFF0A355F)
    val onError                  = n.a(0xFF072847)
    val errorContainer           = n.a(0xFF00796B)

    // Colours that are created but not kept.
    init {
        n.a(0xFFA5D6A7)
        n.a(0xFF2F493B)
    }

    val background               = n.a(0xFFFFAB91)
    val surface                  = n.a(0xFF7A2D14)

    // Colours that are created but not kept.
    init {
        n.a(0xFF90CAF9)
        n.a(0xFF18457A)
    }

    val outline                  = n.a(0xFF3B82F6)

    /**
     * Sixteen entries, so valid indexes are 0 to 15.
     */
    val accentPalette: List<l> = listOf(
        l.i(n.a(0xFFF44336)),
        l.i(n.a(0xFFE91E63)),
        l.i(n.a(0xFF9C27B0)),
        l.i(n.a(0xFF673AB7)),
        l.i(n.a(0xFF3F51B5)),
        l.i(n.a(0xFF2196F3)),
        l.i(n.a(0xFF03A9F4)),
        l.i(n.a(0xFF00BCD4)),
        l.i(n.a(0xFF009688)),
        l.i(n.a(0xFF4CAF50)),
        l.i(n.a(0xFF8BC34A)),
        l.i(n.a(0xFFCDDC39)),
        l.i(n.a(0xFFFFEB3B)),
        l.i(n.a(0xFFFFC107)),
        l.i(n.a(0xFFFF9800)),
        l.i(n.a(0xFFFF5722))
    )
}
