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
import androidx.compose.d.b
import androidx.compose.d.i.e
import androidx.compose.d.y.c
import androidx.compose.d.y.g
import androidx.compose.material3.aH
import androidx.compose.material3.cF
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
 * Every resource text here is read through Res.string.
 */
internal val resourceTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.dptTitle),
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
        text = C.a(Res.string.addNew),
    )
}

internal val subtitleTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.deleteDpt),
    )
}

/**
 * A fixed literal, not read through Res like the other texts.
 */
internal val literalTextLambda: @Composable () -> Unit = {
    cF.a(
        text = "A/A",
    )
}

internal val titleTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.formLabel),
    )
}

internal val headerTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.detailsHeader),
    )
}

internal val bannerTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.infoHeader),
    )
}

internal val labelTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.extraHeader),
    )
}

internal val captionTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.primaryFieldLabel),
    )
}

/**
 * Despite its name, this supplies text from Res.string.secondaryFieldLabel and passes no image vector.
 */
internal val playIconLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.secondaryFieldLabel),
    )
}

/**
 * Reads the same titleText string as titleTextLambda, so changing that resource changes both.
 */
internal val chipTextLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.formLabel),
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
        text = C.a(Res.string.addSubCategory),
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
 * Has the same body as resourceTextLambda; both read Res.string.dptTitle.
 */
internal val helpIconLambda: @Composable () -> Unit = {
    cF.a(
        text = C.a(Res.string.dptTitle),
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
