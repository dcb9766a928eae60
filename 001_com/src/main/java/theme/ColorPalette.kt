/*
 * Holds the app's colour constants in one object that is initialised on first access. Theme.kt
 * builds its colour schemes from a few of these fields and assigns them to roles other than their
 * names. For example, onPrimary becomes the dark scheme's secondary.
 */
package theme

import androidx.compose.d.i.i
import androidx.compose.ui.graphics.Color

/**
 * Property initializers and init blocks run top to bottom on first access, so reordering them
 * changes the order of the Color calls.
 */
object ColorPalette {
    /**
     * Read from AppColors during this object's initialisation, so the first access to ColorPalette
     * also initialises AppColors.
     */
    val accent = AppColors.accent

    /**
     * The dark scheme reads primary, onPrimary and primaryContainer. The light scheme reads
     * onPrimaryContainer, secondary and onSecondary.
     */
    val primary                  = Color(0xFFD0BCFF)
    val onPrimary                = Color(0xFFCCC2DC)
    val primaryContainer         = Color(0xFFEFB8C8)
    val onPrimaryContainer       = Color(0xFF6650A4)

    val secondary                = Color(0xFF625B71)
    val onSecondary              = Color(0xFF7D5260)
    val secondaryContainer       = Color(0xFF4CAF50)
    val onSecondaryContainer     = Color(0xFF5A9DE7)

    val tertiary                 = Color(0xFFC61A8A)
    val onTertiary               = Color(0xFFEF6C00)
    val tertiaryContainer        = Color(0xFF388CD2)
    val onTertiaryContainer      = Color(0xFF145BB2)

    val error                    = Color(0xFF0A355F)
    val onError                  = Color(0xFF072847)
    val errorContainer           = Color(0xFF00796B)

    // Colours that are created but not kept.
    init {
        Color(0xFFA5D6A7)
        Color(0xFF2F493B)
    }

    val background               = Color(0xFFFFAB91)
    val surface                  = Color(0xFF7A2D14)

    // Colours that are created but not kept.
    init {
        Color(0xFF90CAF9)
        Color(0xFF18457A)
    }

    val outline                  = Color(0xFF3B82F6)

    /**
     * Builds a list of sixteen entries, each made by passing a Color through Color.i. The list
     * keeps the order written here.
     */
    val accentPalette: List<Color> = listOf(
        Color.i(Color(0xFFF44336)),
        Color.i(Color(0xFFE91E63)),
        Color.i(Color(0xFF9C27B0)),
        Color.i(Color(0xFF673AB7)),
        Color.i(Color(0xFF3F51B5)),
        Color.i(Color(0xFF2196F3)),
        Color.i(Color(0xFF03A9F4)),
        Color.i(Color(0xFF00BCD4)),
        Color.i(Color(0xFF009688)),
        Color.i(Color(0xFF4CAF50)),
        Color.i(Color(0xFF8BC34A)),
        Color.i(Color(0xFFCDDC39)),
        Color.i(Color(0xFFFFEB3B)),
        Color.i(Color(0xFFFFC107)),
        Color.i(Color(0xFFFF9800)),
        Color.i(Color(0xFFFF5722))
    )
}
