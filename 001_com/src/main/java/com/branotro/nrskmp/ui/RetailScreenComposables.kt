/*
 * Defines reusable composable lambdas for a retail screen: single icons, an icon-and-label row, a
 * four-column header row and a section header. The section header is built by nesting:
 * sectionHeaderLambda puts sectionHeaderCardLambda inside a Surface, and that Card takes
 * toUpperTextLambda as its content. Each lambda is a val on an object, so it is created once and
 * can be handed to slots by reference. All visible text comes from string resources through
 * stringResource.
 */
package com.branotro.nrskmp.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.b.d.aG
import androidx.compose.b.d.an
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.stringResource
import androidx.compose.d.i.d
import androidx.compose.d.x.a.f
import androidx.compose.d.x.a.g
import androidx.compose.d.x.f.d
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import app.resources.Res
import app.resources.actionIcon
import app.resources.firstColumnHeader
import app.resources.fourthColumnHeader
import app.resources.iconActionLabel
import app.resources.secondColumnHeader
import app.resources.sectionHeader
import app.resources.thirdColumnHeader
import java.util.Locale
import org.jetbrains.compose.resources.painterResource
import theme.AppColors

object RetailScreenComposables {
    val iconLambda: @Composable () -> Unit = @Composable {
        // Every icon in this object passes a null contentDescription, so accessibility services
        // treat it as decorative. A caller that needs a spoken label must provide one nearby.
        Icon(
            androidx.compose.c.a.b.l.a(Icons.Filled),
            contentDescription = null
        )
    }

    // Row of an icon followed by a label
    val iconLabelRowLambda: @Composable (RowScope) -> Unit =
        { _: RowScope ->
            val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
            val localMap = currentComposer.currentCompositionLocalMap
            val modifier = androidx.compose.d.l.a(currentComposer, Modifier)
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // Icon and label are siblings in a vertically centered Row, so the taller child
                // sets the row height and the other is centered against it.
                Icon(
                    androidx.compose.c.a.b.b.a(Icons.Filled),
                    contentDescription = null
                )
                Text(
                    stringResource(Res.string.iconActionLabel)
                )
            }
        }

    val buttonIconLambda: @Composable () -> Unit = @Composable {
        // This is the only icon here with an explicit tint. The others take the default tint from
        // LocalContentColor, so they follow whatever content color their container sets.
        Icon(
            androidx.compose.c.a.b.m.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
    }

    val inventoryIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Filled.Inventory,
            contentDescription = null
        )
    }

    val actionIconLambda: @Composable () -> Unit = @Composable {
        // The image is loaded from a drawable resource through painterResource, not from the Icons
        // vector set.
        Icon(
            painterResource(
                Res.drawable.actionIcon
            ),
            contentDescription = null
        )
    }

    // Header row: one weighted column followed by three fixed-width columns
    val columnHeadersLambda: @Composable () -> Unit = @Composable {
        val rowModifier = an.a(aG.a(Modifier), horizontal = Dp(5.0f))
        // Read before the row is emitted, because the hash depends on this call's position in the
        // composition.
        val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
        val localMap = currentComposer.currentCompositionLocalMap
        val modifier = androidx.compose.d.l.a(currentComposer, rowModifier)
        Row(modifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // Modifier.weight is an extension that only exists on RowScope, so the receiver is
            // bound to a name and used explicitly below.
            val scope: RowScope = this
            // Weighted children are measured after the fixed ones, so this column gets all the
            // width the three 90dp columns leave. For example, 400dp of usable row width leaves
            // 400 - 270 = 130dp here. Because the weight uses up the leftover space, SpaceBetween
            // adds no gaps.
            Text(
                stringResource(Res.string.firstColumnHeader),
                with(scope) { Modifier.weight(1.0f) },
                fontWeight = FontWeight.g()
            )
            // The three fixed columns share the same width, weight and alignment. Widening one of
            // them to 100dp takes 10dp away from the weighted first column.
            Text(
                stringResource(Res.string.secondColumnHeader),
                aG.a(Modifier, Dp(90.0f)),
                fontWeight = FontWeight.f(),
                textAlign = TextAlign.d()
            )
            Text(
                stringResource(Res.string.thirdColumnHeader),
                aG.a(Modifier, Dp(90.0f)),
                fontWeight = FontWeight.f(),
                textAlign = TextAlign.d()
            )
            Text(
                stringResource(Res.string.fourthColumnHeader),
                aG.a(Modifier, Dp(90.0f)),
                fontWeight = FontWeight.f(),
                textAlign = TextAlign.d()
            )
        }
    }

    val graphicLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            tint = Color.d()
        )
    }

    /**
     * Uses the same icon expression as iconLambda. The two are separate vals, so changing one does
     * not change the other.
     */
    val leadingIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            androidx.compose.c.a.b.l.a(Icons.Filled),
            contentDescription = null
        )
    }

    // Box holding the upper-cased item label
    private val toUpperTextLambda: @Composable (ColumnScope) -> Unit =
        { _: ColumnScope ->
            val boxModifier = an.a(
                aG.a(Modifier),
                horizontal = Dp(5.0f),
                vertical = Dp(8.0f)
            )
            val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
            val localMap = currentComposer.currentCompositionLocalMap
            val modifier = androidx.compose.d.l.a(currentComposer, boxModifier)
            Box(modifier, Alignment.Center) {
                // Uppercasing with Locale.ROOT gives the same result on every device locale.
                // Locale-specific case rules, such as Turkish dotted and dotless i, therefore
                // never change the label.
                Text(
                    stringResource(Res.string.sectionHeader).uppercase(Locale.ROOT),
                    fontWeight = FontWeight.g()
                )
            }
        }

    /**
     * Card's content slot runs in a ColumnScope, which is why toUpperTextLambda is typed to take a
     * ColumnScope.
     */
    private val sectionHeaderCardLambda: @Composable () -> Unit = @Composable {
        // cardColors takes the container color first and the content color second. The header Text
        // sets no color of its own, so it is drawn in that content color.
        Card(
            an.a(Modifier, vertical = Dp(2.0f)),
            colors = CardDefaults.cardColors(
                AppColors.cardContainer,
                Color.d()
            ),
            content = toUpperTextLambda
        )
    }

    /**
     * The shape (LazyItemScope, Int) lets this be passed where indexed lazy item content is
     * expected. Both arguments are ignored, so every placement renders the same header.
     */
    val sectionHeaderLambda: @Composable (LazyItemScope, Int) -> Unit =
        { _: LazyItemScope, _: Int ->
            Surface(content = sectionHeaderCardLambda)
        }
}
