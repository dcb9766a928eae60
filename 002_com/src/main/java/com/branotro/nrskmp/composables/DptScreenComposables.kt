/*
 * Holds ready-made composable lambdas that fill icon and text slots for a screen's buttons,
 * headers and labels. Each one is a val in an object, so it is built once and the same instance is
 * handed out on every use. Text comes from Res.string entries through stringResource, which is
 * resolved whenever the lambda composes. A few lambdas hard-code a literal instead. Several pairs
 * render identical content but stay separate instances.
 */
package com.branotro.nrskmp.composables

import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Check
import androidx.compose.b.d.aG
import androidx.compose.material.icons.Icons
import androidx.compose.c.a.b.I
import androidx.compose.c.a.b.J
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.d.i.e
import androidx.compose.ui.graphics.Color

import app.resources.Res
import app.resources.addNew
import app.resources.addSubCategory
import app.resources.deleteDpt
import app.resources.detailsHeader
import app.resources.dptTitle
import app.resources.extraHeader
import app.resources.formLabel
import app.resources.infoHeader
import app.resources.primaryFieldLabel
import app.resources.secondaryFieldLabel
import org.jetbrains.compose.resources.stringResource
import theme.AppColors

// Shared composable lambdas used by DptScreen
object DptScreenComposables {
    /**
     * contentDescription is null here and on every icon below, so accessibility services announce
     * nothing for the icon itself; the control that hosts it must supply any spoken label.
     */
    val editIconLambda: @Composable () -> Unit = {
        Icon(androidx.compose.c.a.b.p.a(Icons.Filled), contentDescription = null)
    }

    /**
     * Sets an explicit tint from Color.e(). Icons in this object without a tint argument fall back
     * to Icon's default, which is the content color of their container.
     */
    val redDeleteIconLambda: @Composable () -> Unit = {
        Icon(
            androidx.compose.c.a.b.l.a(Icons.Filled),
            contentDescription = null,
            tint = Color.e()
        )
    }

    /**
     * stringResource is composable, so this lambda only works inside composition, and the shown
     * text follows whatever resource value applies at that moment.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.dptTitle))
    }

    /**
     * closeIconRepeatLambda below repeats this content.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(J.a(Icons.Filled), contentDescription = null)
    }

    /**
     * checkIconRepeatLambda below has the same content, while subCategoryCheckIconLambda uses
     * Icons.Filled.Check instead.
     */
    val checkIconLambda: @Composable () -> Unit = {
        Icon(androidx.compose.c.a.b.j.a(Icons.Filled), contentDescription = null)
    }

    /**
     * Uses the same vector and AppColors.iconTint as the icon inside both RowScope button-content
     * lambdas. Changing one leaves the others unchanged.
     */
    val addIconLambda: @Composable () -> Unit = {
        Icon(
            androidx.compose.c.a.b.a.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
    }

    // Button content: icon, 8dp gap, label
    val rowContentLambda: @Composable RowScope.() -> Unit = {
        Icon(
            androidx.compose.c.a.b.a.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
        Spacer(modifier = aG.a(Modifier, 8.dp))
        Text(stringResource(Res.string.addNew))
    }

    val deleteTextLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.deleteDpt))
    }

    /**
     * This literal is not localized, so it reads the same in every locale.
     */
    val abTextLambda: @Composable () -> Unit = {
        Text("A/A")
    }

    /**
     * formTextRepeatLambda shows this same Res.string.formLabel text.
     */
    val formTextLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.formLabel))
    }

    /**
     * This header and the two after it each read their own resource.
     */
    val detailsHeaderLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.detailsHeader))
    }

    val infoHeaderLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.infoHeader))
    }

    val extraHeaderLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.extraHeader))
    }

    val primaryFieldTextLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.primaryFieldLabel))
    }

    val secondaryFieldTextLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.secondaryFieldLabel))
    }

    val formTextRepeatLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.formLabel))
    }

    /**
     * Reads the icon as a property of Icons.Filled, not through a call as checkIconLambda does.
     */
    val subCategoryCheckIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, contentDescription = null)
    }

    /**
     * Takes its vector from the Icons.Outlined set and is tinted with AppColors.highlightTint
     * rather than iconTint.
     */
    val outlinedDeleteIconLambda: @Composable () -> Unit = {
        Icon(
            androidx.compose.c.a.c.a.a(Icons.Outlined),
            contentDescription = null,
            tint = AppColors.highlightTint
        )
    }

    // Button content: icon, 8dp gap, label
    val subCategoryRowContentLambda: @Composable RowScope.() -> Unit = {
        Icon(
            androidx.compose.c.a.b.a.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
        Spacer(modifier = aG.a(Modifier, 8.dp))
        Text(stringResource(Res.string.addSubCategory))
    }

    /**
     * Same content as checkIconLambda but a separate val, so changes to one do not carry over to
     * the other.
     */
    val checkIconRepeatLambda: @Composable () -> Unit = {
        Icon(androidx.compose.c.a.b.j.a(Icons.Filled), contentDescription = null)
    }

    /**
     * Shows the same dptTitle text as titleTextLambda but is a distinct instance, so the two are
     * never the same reference.
     */
    val titleTextRepeatLambda: @Composable () -> Unit = {
        Text(stringResource(Res.string.dptTitle))
    }

    /**
     * Same content as closeIconLambda, kept as its own val.
     */
    val closeIconRepeatLambda: @Composable () -> Unit = {
        Icon(J.a(Icons.Filled), contentDescription = null)
    }

    val searchIconLambda: @Composable () -> Unit = {
        Icon(I.a(Icons.Filled), contentDescription = null)
    }

    /**
     * Icons.Filled.Done is read directly from the library's filled icon set.
     */
    val doneIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Done, contentDescription = null)
    }

    /**
     * Has a RowScope receiver even though it only shows text, so it fits slots that require a
     * RowScope lambda, such as button content. The "OK" literal is not localized.
     */
    val okTextLambda: @Composable RowScope.() -> Unit = {
        Text("OK")
    }
}
