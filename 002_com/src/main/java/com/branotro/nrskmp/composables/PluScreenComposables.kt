/*
 * Supplies small, stateless pieces of UI: icons, fixed labels, texts read from Res, a scrolling
 * text, and an icon-gap-label group for a column. Each piece is a @Composable function paired with
 * a stored lambda that only calls it. Callers can pass the lambda straight into a composable slot
 * parameter, such as an icon or label slot, without writing a wrapper. No member holds or shares
 * state, so the pieces can be composed in any order and any number of times.
 */
package com.branotro.nrskmp.composables

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.resources.Res
import app.resources.addNew
import app.resources.backToTopVehicleBrand
import app.resources.belongsTo
import app.resources.category
import app.resources.deleteItem
import app.resources.description
import app.resources.english
import app.resources.french
import app.resources.greek
import org.jetbrains.compose.resources.stringResource
import theme.AppColors

object PluScreenComposables {
    /**
     * Because the lambda is held in a val, every caller gets the same instance rather than a new
     * closure at each call site.
     */
    val editIconLambda: @Composable () -> Unit = { editIcon() }
    @Composable fun editIcon() {
        // With contentDescription null, accessibility services treat the icon as decorative, so
        // any spoken label must come from the surrounding component.
        Icon(
            imageVector = androidx.compose.c.a.b.p.a(Icons.Default),
            contentDescription = null
        )
    }

    val redDeleteIconLambda: @Composable () -> Unit = { redDeleteIcon() }
    @Composable fun redDeleteIcon() {
        // An explicit tint overrides the content color that enclosing components provide, so this
        // icon stays red even inside a button that sets its own colors.
        Icon(
            imageVector = androidx.compose.c.a.b.l.a(Icons.Filled),
            contentDescription = null,
            tint = Color.Red
        )
    }

    val closeIconLambda: @Composable () -> Unit = { closeIcon() }
    @Composable fun closeIcon() {
        Icon(
            imageVector = androidx.compose.c.a.b.J.a(Icons.Filled),
            contentDescription = null
        )
    }

    val checkIconLambda: @Composable () -> Unit = { checkIcon() }
    @Composable fun checkIcon() {
        Icon(
            imageVector = androidx.compose.c.a.b.j.a(Icons.Filled),
            contentDescription = null
        )
    }

    val addIconLambda: @Composable () -> Unit = { addIcon() }
    @Composable fun addIcon() {
        // AppColors.iconTint is also used by the icon in columnItem, so changing it recolors both.
        Icon(
            imageVector = androidx.compose.c.a.b.a.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
    }

    val aaLabelLambda: @Composable () -> Unit = { aaLabel() }
    @Composable fun aaLabel() {
        // The label is a literal rather than a resource, so, unlike the stringResource texts
        // below, it reads the same in every locale.
        Text(
            text = "A/A"
        )
    }

    val barcodeLabelLambda: @Composable () -> Unit = { barcodeLabel() }
    @Composable fun barcodeLabel() {
        Text(
            text = "Barcode"
        )
    }

    val deleteItemTextLambda: @Composable () -> Unit = { deleteItemText() }
    /**
     * Each text function shows one string from Res, resolved for the current locale when
     * composed.
     */
    @Composable fun deleteItemText() {
        Text(
            text = stringResource(Res.string.deleteItem)
        )
    }

    val greekTextLambda: @Composable () -> Unit = { greekText() }
    @Composable fun greekText() {
        Text(
            text = stringResource(Res.string.greek)
        )
    }

    val englishTextLambda: @Composable () -> Unit = { englishText() }
    @Composable fun englishText() {
        Text(
            text = stringResource(Res.string.english)
        )
    }

    val descriptionTextLambda: @Composable () -> Unit = { descriptionText() }
    @Composable fun descriptionText() {
        Text(
            text = stringResource(Res.string.description)
        )
    }

    val categoryTextLambda: @Composable () -> Unit = { categoryText() }
    @Composable fun categoryText() {
        Text(
            text = stringResource(Res.string.category)
        )
    }

    val frenchTextLambda: @Composable () -> Unit = { frenchText() }
    @Composable fun frenchText() {
        Text(
            text = stringResource(Res.string.french)
        )
    }

    val belongsToTextLambda: @Composable () -> Unit = { belongsToText() }
    @Composable fun belongsToText() {
        Text(
            text = stringResource(Res.string.belongsTo)
        )
    }

    val marqueeResourceTextLambda: @Composable () -> Unit = { marqueeResourceText() }
    @Composable
    fun marqueeResourceText() {
        // basicMarquee scrolls the text sideways only when it is wider than the space it gets; a
        // string that fits is drawn still.
        Text(
            modifier = Modifier.basicMarquee(),
            text = stringResource(Res.string.backToTopVehicleBrand)
        )
    }

    /**
     * The ColumnScope is taken as a plain parameter rather than as a receiver, so a caller inside
     * a Column passes `this` to the lambda.
     */
    val columnItemLambda: @Composable (ColumnScope) -> Unit = { columnItem(it) }
    @Composable
    fun columnItem(scope: ColumnScope) {
        // apply only puts the scope's members in reach; the three children still go to whichever
        // layout composes this, and a Column stacks them as icon, an 8 dp gap, then the label.
        scope.apply {
            Icon(
                imageVector = androidx.compose.c.a.b.a.a(Icons.Filled),
                contentDescription = null,
                tint = AppColors.iconTint
            )

            // Space
            Spacer(Modifier.height(Dp(8f)))

            Text(
                text = stringResource(Res.string.addNew)
            )
        }
    }
}
