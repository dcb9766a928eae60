package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import app.resources.Res
import app.resources.category
import org.jetbrains.compose.resources.stringResource
import com.branotro.nrskmp.ui.detailsHeaderTextLambda
import com.branotro.nrskmp.ui.extraHeaderTextLambda

/**
 * Fixed colours the screens use beside the Material colour scheme: accents, icon tints, discount
 * text and the selected-card highlight for light and dark themes.
 */
object AppColors {
    val accent = Color(0xFF3B82F6)
    val iconTint = Color(0xFF5F6368)
    val primaryAction = Color(0xFF2E7D32)
    val secondaryAction = Color(0xFF1565C0)
    val discountText = Color(0xFFC62828)
    val discountLabel = Color(0xFF2E7D32)
    val selectedLight = Color(0xFFBBDEFB)
    val selectedDark = Color(0xFF1E3A5F)
    val highlightTint = Color(0xFFF9A825)
    val cardContainer = Color(0xFF455A64)
    val cardBackground = Color(0xFF37474F)
}

/** The selected-card colours under the names the department list reads. */
object AppTheme {
    val selectedCardLight = AppColors.selectedLight
    val selectedCardDark = AppColors.selectedDark

    /** The labels of the department form's VAT exemption, VAT rate and category menus. */
    fun vatExemptionLabel(): @Composable () -> Unit = extraHeaderTextLambda
    fun priceTierLabel(): @Composable () -> Unit = detailsHeaderTextLambda
    fun categoryLabel(): @Composable () -> Unit = { Text(stringResource(Res.string.category)) }
}
