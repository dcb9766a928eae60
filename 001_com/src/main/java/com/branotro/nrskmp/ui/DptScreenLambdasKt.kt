package com.branotro.nrskmp.ui

import androidx.compose.b.d.aD
import androidx.compose.b.d.aG
import androidx.compose.b.d.aI
import androidx.compose.c.a.a_2
import androidx.compose.c.a.b.I
import androidx.compose.c.a.b.J
import androidx.compose.c.a.b.a
import androidx.compose.c.a.b.h
import androidx.compose.c.a.b.j
import androidx.compose.c.a.b.l
import androidx.compose.c.a.b.n
import androidx.compose.c.a.b.p
import androidx.compose.d.q_2
import androidx.compose.d.y.g
import androidx.compose.material3.aH
import androidx.compose.material3.cF
import androidx.compose.runtime.Composable
import app.resources.ResourceReader
import app.resources.SettingStrings
import app.resources.StringResources
import app.resources.StringResources2
import org.jetbrains.a.a.C
import theme.ColorPalette

/**
 * Each top-level val is built once when the file is first loaded, so every caller receives the
 * same lambda instance rather than a new one per call.
 */
internal val leadingIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = p.a(a_2.b.a),
        contentDescription = null,
    )
}

internal val leadingIconSpacedLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = l.a(a_2.b.a),
        contentDescription = null,
        tint = androidx.compose.d.i.l.e(),
    )
}

/**
 * Every resource text lookup here passes the shared ResourceReader.DrawableKey.instance as its
 * key.
 */
internal val resourceTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources2.resourceText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val trailingIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = J.a(a_2.b.a),
        contentDescription = null,
    )
}

internal val spacedIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = j.a(a_2.b.a),
        contentDescription = null,
    )
}

internal val iconWithSpacerLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = a.a(a_2.b.a),
        contentDescription = null,
        tint = ColorPalette.secondaryContainer,
    )
}

/**
 * The scope argument is ignored; the same three calls run in this fixed order.
 */
internal val iconRowScopeLambda: @Composable (aD) -> Unit = { _ ->
    aH.a(
        imageVector = a.a(a_2.b.a),
        contentDescription = null,
        tint = ColorPalette.secondaryContainer,
    )
    aI.a(
        modifier = aG.a(q_2.b, g.c(8.0f)),
    )
    cF.a(
        text = C.a(StringResources.iconRowText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val subtitleTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources.subtitleText(
            ResourceReader.DrawableKey.instance)),
    )
}

/**
 * A fixed literal, not read through ResourceReader like the other texts.
 */
internal val literalTextLambda: @Composable () -> Unit = {
    cF.a(
        text = "A/A",
    )
}

internal val titleTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources.titleText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val headerTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources2.headerText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val bannerTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(SettingStrings.bannerText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val labelTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources2.labelText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val captionTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(SettingStrings.captionText(
            ResourceReader.DrawableKey.instance)),
    )
}

/**
 * Despite its name, this supplies text from SettingStrings.promptText and passes no image vector.
 */
internal val playIconLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(SettingStrings.promptText(
            ResourceReader.DrawableKey.instance)),
    )
}

/**
 * Reads the same titleText string as titleTextLambda, so changing that resource changes both.
 */
internal val chipTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources.titleText(
            ResourceReader.DrawableKey.instance)),
    )
}

internal val cancelIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = h.a(a_2.b.a),
        contentDescription = null,
    )
}

internal val searchIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = androidx.compose.c.a.c.a.a(a_2.c_2.a),
        contentDescription = null,
        tint = ColorPalette.tertiary,
    )
}

/**
 * Has the same body as iconRowScopeLambda except that the string comes from rowIconText.
 */
internal val rowIconScopeLambda: @Composable (aD) -> Unit = { _ ->
    aH.a(
        imageVector = a.a(a_2.b.a),
        contentDescription = null,
        tint = ColorPalette.secondaryContainer,
    )
    aI.a(
        modifier = aG.a(q_2.b, g.c(8.0f)),
    )
    cF.a(
        text = C.a(StringResources.rowIconText(
            ResourceReader.DrawableKey.instance)),
    )
}

/**
 * Uses the same vector source j as spacedIconLambda.
 */
internal val listIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = j.a(a_2.b.a),
        contentDescription = null,
    )
}

/**
 * Has the same body as resourceTextLambda; both read StringResources2.resourceText.
 */
internal val helpIconLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(StringResources2.resourceText(
            ResourceReader.DrawableKey.instance)),
    )
}

/**
 * Uses the same vector source J as trailingIconLambda.
 */
internal val backIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = J.a(a_2.b.a),
        contentDescription = null,
    )
}

internal val menuIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = I.a(a_2.b.a),
        contentDescription = null,
    )
}

internal val closeIconLambda: @Composable () -> Unit = {
    aH.a(
        imageVector = n.a(a_2.b.a),
        contentDescription = null,
    )
}

/**
 * The scope argument arrives as the implicit it and is left unused.
 */
internal val okTextLambda: @Composable (aD) -> Unit = {
    cF.a(text = "OK")
}
