/*
 * Supplies the settings screen's labels, icons and short notes as composable lambdas, each built
 * once, stored in a private property of this singleton object and handed out by a matching getter.
 * Because the lambdas live in fields, each getter call returns the same instance instead of
 * creating a new one. The text is looked up with stringResource only when a lambda runs inside
 * composition, so it follows the current resource configuration. Some lambdas take a RowScope
 * receiver and fit only row-scoped slots, while the rest take no receiver. No other state is
 * shared, and the getters can be called in any order.
 */
package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.b.d.aG
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.Icons
import androidx.compose.c.a.b.u
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.fifthLabelText
import app.resources.firstLabelText
import app.resources.fourteenthBlockText
import app.resources.fourthLabelText
import app.resources.ninthLabelText
import app.resources.secondLabelText
import app.resources.seventeenthLabelText
import app.resources.seventhLabelText
import app.resources.sixteenthLabelText
import app.resources.tenthLabelText
import app.resources.thirdLabelText
import app.resources.thirteenthBlockText
import app.resources.twelfthLabelText
import org.jetbrains.compose.resources.stringResource
import androidx.compose.d.a
import androidx.compose.d.e
import androidx.compose.d.x.f.b
import androidx.compose.d.x.f.d

/**
 * Composable lambdas shared by the settings screen.
 */
public object SettingsComposableSingletons {

    /**
     * stringResource is itself composable, so the string is read each time this lambda composes,
     * not when the object is initialized.
     */
    private var generalLabelComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.firstLabelText))
    }

    private var appearanceLabelComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.secondLabelText))
    }

    private var cashRegisterLabelComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.thirdLabelText))
    }

    /**
     * Needs a RowScope receiver, so it fits only slots typed with that receiver and cannot be passed
     * where a plain () -> Unit is expected.
     */
    private var modifiedTextComp: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.fourthLabelText),
            textAlign = TextAlign.d(),
        )
    }

    /**
     * Plain lambda without a receiver, like the general, appearance and cash register labels.
     */
    private var printerLabelComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.fifthLabelText))
    }

    /**
     * Uses the same resource and arguments as modifiedTextComp, so the two draw identical text.
     * They are still separate lambdas, so editing one leaves the other unchanged.
     */
    private var modifiedLabelComp: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.fourthLabelText),
            textAlign = TextAlign.d(),
        )
    }

    /**
     * Limited to a single line. Text past it is handled by the overflow argument, the same one
     * used by customerDisplayLabelComp, aboutLabelComp and versionLabelComp.
     */
    private var darkThemeLabelComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.seventhLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    /**
     * A null contentDescription gives this icon no accessibility label.
     */
    private var folderIconComp: @Composable () -> Unit = {
        Icon(u.a(Icons.Filled), contentDescription = null)
    }

    /**
     * Declared with a RowScope receiver even though its body uses no RowScope member, so callers
     * must still invoke it inside a row.
     */
    private var scaleLabelComp: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ninthLabelText))
    }

    /**
     * Uses the same single-line setup as darkThemeLabelComp, with the tenth label resource.
     */
    private var customerDisplayLabelComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.tenthLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    /**
     * Draws the same icon as folderIconComp. The two are kept as separate lambdas, so change both
     * if both should change.
     */
    private var secondFolderIconComp: @Composable () -> Unit = {
        Icon(u.a(Icons.Filled), contentDescription = null)
    }

    /**
     * The backup label is a RowScope lambda, unlike most plain label lambdas.
     */
    private var backupLabelComp: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.twelfthLabelText))
    }

    /**
     * The Box wraps the note so that its modifier and content alignment position the text inside
     * the row slot, instead of the Text being placed directly.
     */
    private var savedLocallyNoteComp: @Composable RowScope.() -> Unit = {
        Box(
            modifier = aG.c(Modifier, 0.0f, 1),
            contentAlignment = Alignment.a.e(),
        ) {
            // Capped at three lines. With no overflow argument, the Text default applies to any
            // text past that.
            Text(
                text = stringResource(Res.string.thirteenthBlockText),
                textAlign = TextAlign.d(),
                maxLines = 3,
            )
        }
    }

    /**
     * Built like savedLocallyNoteComp, with the same Box modifier and alignment, but shows the
     * fourteenth block resource in at most two lines.
     */
    private var restartNoteComp: @Composable RowScope.() -> Unit = {
        Box(
            modifier = aG.c(Modifier, 0.0f, 1),
            contentAlignment = Alignment.a.e(),
        ) {
            Text(
                text = stringResource(Res.string.fourteenthBlockText),
                textAlign = TextAlign.d(),
                maxLines = 2,
            )
        }
    }

    private var aboutLabelComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.sixteenthLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    private var versionLabelComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.seventeenthLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    /**
     * Takes its icon directly from Icons.Filled.Download, while both folder icons pass
     * Icons.Filled through u.a.
     */
    private var downloadIconComp: @Composable () -> Unit = {
        Icon(Icons.Filled.Download, contentDescription = null)
    }

    /**
     * Each getter returns its stored field unchanged, so repeated calls give the same lambda
     * reference.
     */
    public fun getGeneralLabelComp(): @Composable () -> Unit {
        return generalLabelComp
    }

    public fun getAppearanceLabelComp(): @Composable () -> Unit {
        return appearanceLabelComp
    }

    public fun getCashRegisterLabelComp(): @Composable () -> Unit {
        return cashRegisterLabelComp
    }

    /**
     * The return type keeps the RowScope receiver, so the lambda can only be passed into slots
     * typed that way.
     */
    public fun getModifiedTextComp(): @Composable RowScope.() -> Unit {
        return modifiedTextComp
    }

    public fun getPrinterLabelComp(): @Composable () -> Unit {
        return printerLabelComp
    }

    public fun getModifiedLabelComp(): @Composable RowScope.() -> Unit {
        return modifiedLabelComp
    }

    public fun getDarkThemeLabelComp(): @Composable () -> Unit {
        return darkThemeLabelComp
    }

    public fun getFolderIconComp(): @Composable () -> Unit {
        return folderIconComp
    }

    /**
     * Like the modified, backup and note getters, this returns a RowScope lambda.
     */
    public fun getScaleLabelComp(): @Composable RowScope.() -> Unit {
        return scaleLabelComp
    }

    public fun getCustomerDisplayLabelComp(): @Composable () -> Unit {
        return customerDisplayLabelComp
    }

    public fun getSecondFolderIconComp(): @Composable () -> Unit {
        return secondFolderIconComp
    }

    public fun getBackupLabelComp(): @Composable RowScope.() -> Unit {
        return backupLabelComp
    }

    /**
     * Returns the Box-wrapped note whose text is capped at three lines.
     */
    public fun getSavedLocallyNoteComp(): @Composable RowScope.() -> Unit {
        return savedLocallyNoteComp
    }

    /**
     * Returns the Box-wrapped note whose text is capped at two lines.
     */
    public fun getRestartNoteComp(): @Composable RowScope.() -> Unit {
        return restartNoteComp
    }

    public fun getAboutLabelComp(): @Composable () -> Unit {
        return aboutLabelComp
    }

    public fun getVersionLabelComp(): @Composable () -> Unit {
        return versionLabelComp
    }

    /**
     * Returns the only icon lambda here that does not go through u.a.
     */
    public fun getDownloadIconComp(): @Composable () -> Unit {
        return downloadIconComp
    }
}
