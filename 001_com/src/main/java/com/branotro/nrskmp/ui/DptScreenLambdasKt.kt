/*
 * Holds shared composable lambdas that each draw one fixed piece of UI: a decorative Icon, a Text
 * from a string resource or a literal, or an icon, spacer and text group. Each is a top-level val,
 * so every use shares one lambda instance, and the content never varies between calls. None reads
 * state or takes input beyond an ignored RowScope, so they can be composed in any order and any
 * number of times. Resource texts are resolved by stringResource during composition, which returns
 * the string for the current locale.
 */
package com.branotro.nrskmp.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.b.d.aG
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.c.a.b.I
import androidx.compose.c.a.b.J
import androidx.compose.c.a.b.a
import androidx.compose.material.icons.filled.Check
import androidx.compose.c.a.b.j
import androidx.compose.c.a.b.l
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.Modifier
import androidx.compose.d.i.e
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import theme.ColorPalette

/**
 * With contentDescription set to null, accessibility services treat the icon as decorative. With
 * no tint given, the Material3 Icon takes its colour from the current LocalContentColor.
 */
internal val leadingIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = null,
    )
}

/**
 * Unlike leadingIconLambda, the tint here is fixed by Color.e() and is not inherited from the
 * surrounding content colour.
 */
internal val leadingIconSpacedLambda: @Composable () -> Unit = {
    Icon(
        imageVector = l.a(Icons.Filled),
        contentDescription = null,
        tint = Color.e(),
    )
}

/**
 * Every resource text here is read through Res.string.
 */
internal val resourceTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.dptTitle),
    )
}

/**
 * Has the same body as closeIconLambda, but each val holds its own lambda, so editing one leaves
 * the other unchanged.
 */
internal val trailingIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = J.a(Icons.Filled),
        contentDescription = null,
    )
}

internal val spacedIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = j.a(Icons.Filled),
        contentDescription = null,
    )
}

/**
 * The fixed secondaryContainer tint keeps this icon one colour whatever content colour its
 * container provides.
 */
internal val addIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = a.a(Icons.Filled),
        contentDescription = null,
        tint = ColorPalette.secondaryContainer,
    )
}

/**
 * The RowScope argument is ignored, so the caller's Row places the three children side by side,
 * with a Spacer built from an 8 dp value between icon and text. A (RowScope) -> Unit value can be
 * passed where RowScope.() -> Unit is expected, because Kotlin treats the two function types as
 * interchangeable.
 */
internal val addNewRowLambda: @Composable (RowScope) -> Unit = { _ ->
    Icon(
        imageVector = a.a(Icons.Filled),
        contentDescription = null,
        tint = ColorPalette.secondaryContainer,
    )
    Spacer(
        modifier = aG.a(Modifier, Dp(8.0f)),
    )
    Text(
        text = stringResource(Res.string.addNew),
    )
}

/**
 * Despite the subtitle name, the text shown is the deleteDpt string.
 */
internal val subtitleTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.deleteDpt),
    )
}

/**
 * A fixed literal, not read through Res like the other texts.
 */
internal val literalTextLambda: @Composable () -> Unit = {
    Text(
        text = "A/A",
    )
}

internal val titleTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.formLabel),
    )
}

internal val detailsHeaderTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.detailsHeader),
    )
}

/**
 * Despite the banner name, this shows the infoHeader string.
 */
internal val bannerTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.infoHeader),
    )
}

internal val extraHeaderTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.extraHeader),
    )
}

internal val captionTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.primaryFieldLabel),
    )
}

/**
 * Supplies the text of Res.string.secondaryFieldLabel, not an image vector.
 */
internal val secondaryFieldLabelLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.secondaryFieldLabel),
    )
}

/**
 * Identical to titleTextLambda: both show formLabel, so a change to that resource changes both
 * texts.
 */
internal val chipTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.formLabel),
    )
}

internal val checkIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null,
    )
}

/**
 * Takes its vector from Icons.Outlined rather than the Icons.Filled source used by the other icons
 * here, and tints it with the tertiary palette colour.
 */
internal val outlinedDeleteIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = androidx.compose.c.a.c.a.a(Icons.Outlined),
        contentDescription = null,
        tint = ColorPalette.tertiary,
    )
}

/**
 * Has the same body as addNewRowLambda except that the string comes from addSubCategory.
 */
internal val addSubcategoryRowLambda: @Composable (RowScope) -> Unit = { _ ->
    Icon(
        imageVector = a.a(Icons.Filled),
        contentDescription = null,
        tint = ColorPalette.secondaryContainer,
    )
    Spacer(
        modifier = aG.a(Modifier, Dp(8.0f)),
    )
    Text(
        text = stringResource(Res.string.addSubCategory),
    )
}

/**
 * Uses the same vector source Icons.Filled.Check as spacedIconLambda.
 */
internal val listIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = j.a(Icons.Filled),
        contentDescription = null,
    )
}

/**
 * Has the same body as resourceTextLambda; both read Res.string.dptTitle.
 */
internal val dptTitleTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.dptTitle),
    )
}

/**
 * Uses the same vector source Icons.Filled.Close as trailingIconLambda.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = J.a(Icons.Filled),
        contentDescription = null,
    )
}

internal val searchIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = I.a(Icons.Filled),
        contentDescription = null,
    )
}

internal val doneIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Done,
        contentDescription = null,
    )
}

/**
 * The unused RowScope arrives as the implicit parameter it. The literal "OK" bypasses Res, so it
 * reads the same in every locale.
 */
internal val okTextLambda: @Composable (RowScope) -> Unit = {
    Text(text = "OK")
}
