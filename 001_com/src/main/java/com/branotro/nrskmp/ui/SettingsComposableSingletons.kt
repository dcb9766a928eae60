package com.branotro.nrskmp.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.b.d.aG
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.Icons
import androidx.compose.c.a.b.u
import androidx.compose.d.d
import androidx.compose.ui.Modifier
import androidx.compose.d.x.f.h
import androidx.compose.d.x.f.p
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
     * Each lambda is created once, when the object is first used, and is read only through the
     * getters below. stringResource resolves inside composition, so the text follows the resources
     * in effect at that point.
     */
    private var `lambda$titleComp`: @Composable () -> Unit = {
        Text(stringResource(Res.string.firstLabelText))
    }

    private var `lambda$descriptionComp`: @Composable () -> Unit = {
        Text(stringResource(Res.string.secondLabelText))
    }

    private var `lambda$subtitleComp`: @Composable () -> Unit = {
        Text(stringResource(Res.string.thirdLabelText))
    }

    /**
     * Needs a RowScope receiver, so it fits only slots typed with that receiver and cannot be passed
     * where a plain () -> Unit is expected.
     */
    private var `lambda$modifiedTextComp`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.fourthLabelText),
            textAlign = h.d(),
        )
    }

    private var `lambda$labelComp`: @Composable () -> Unit = {
        Text(stringResource(Res.string.fifthLabelText))
    }

    /**
     * Same text and alignment as modifiedTextComp, but a separate instance, so an edit to one does
     * not reach the other.
     */
    private var `lambda$modifiedLabelComp`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.fourthLabelText),
            textAlign = h.d(),
        )
    }

    /**
     * Limited to a single line. Text past it is handled by the overflow argument, the same one
     * used by tag, heading and caption.
     */
    private var `lambda$switchComp`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.seventhLabelText),
            overflow = p.b(),
            maxLines = 1,
        )
    }

    /**
     * A null contentDescription gives accessibility services nothing to announce for this icon, so
     * the surrounding control has to carry the label.
     */
    private var `lambda$iconButtonComp`: @Composable () -> Unit = {
        Icon(u.a(Icons.Filled), contentDescription = null)
    }

    private var `lambda$hintComp`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ninthLabelText))
    }

    private var `lambda$tagComp`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.tenthLabelText),
            overflow = p.b(),
            maxLines = 1,
        )
    }

    /**
     * Draws the same icon as iconButtonComp. The two are kept as separate lambdas, so change both
     * if both should change.
     */
    private var `lambda$dividerComp`: @Composable () -> Unit = {
        Icon(u.a(Icons.Filled), contentDescription = null)
    }

    private var `lambda$optionComp`: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.twelfthLabelText))
    }

    private var `lambda$cardComp`: @Composable RowScope.() -> Unit = {
        Box(
            modifier = aG.c(Modifier, 0.0f, 1),
            contentAlignment = d.a.e(),
        ) {
            // Capped at three lines, so longer text is cut off instead of growing the card.
            Text(
                text = stringResource(Res.string.thirteenthBlockText),
                textAlign = h.d(),
                maxLines = 3,
            )
        }
    }

    private var `lambda$footerComp`: @Composable RowScope.() -> Unit = {
        Box(
            modifier = aG.c(Modifier, 0.0f, 1),
            contentAlignment = d.a.e(),
        ) {
            // Capped at two lines, one fewer than the card text.
            Text(
                text = stringResource(Res.string.fourteenthBlockText),
                textAlign = h.d(),
                maxLines = 2,
            )
        }
    }

    private var `lambda$headingComp`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.sixteenthLabelText),
            overflow = p.b(),
            maxLines = 1,
        )
    }

    private var `lambda$captionComp`: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.seventeenthLabelText),
            overflow = p.b(),
            maxLines = 1,
        )
    }

    private var `lambda$badgeComp`: @Composable () -> Unit = {
        Icon(Icons.Filled.Download, contentDescription = null)
    }

    /**
     * Returns the stored lambda rather than building a new one. Every caller gets the same object
     * on each call, and it compares equal across recompositions.
     */
    public fun `getLambda$titleComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$titleComp`
    }

    public fun `getLambda$descriptionComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$descriptionComp`
    }

    public fun `getLambda$subtitleComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$subtitleComp`
    }

    public fun `getLambda$modifiedTextComp$npm_nrsk_lib_library`(): @Composable RowScope.() -> Unit {
        return `lambda$modifiedTextComp`
    }

    public fun `getLambda$labelComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$labelComp`
    }

    public fun `getLambda$modifiedLabelComp$npm_nrsk_lib_library`(): @Composable RowScope.() -> Unit {
        return `lambda$modifiedLabelComp`
    }

    public fun `getLambda$switchComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$switchComp`
    }

    public fun `getLambda$iconButtonComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$iconButtonComp`
    }

    public fun `getLambda$hintComp$npm_nrsk_lib_library`(): @Composable RowScope.() -> Unit {
        return `lambda$hintComp`
    }

    public fun `getLambda$tagComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$tagComp`
    }

    public fun `getLambda$dividerComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$dividerComp`
    }

    public fun `getLambda$optionComp$npm_nrsk_lib_library`(): @Composable RowScope.() -> Unit {
        return `lambda$optionComp`
    }

    public fun `getLambda$cardComp$npm_nrsk_lib_library`(): @Composable RowScope.() -> Unit {
        return `lambda$cardComp`
    }

    public fun `getLambda$footerComp$npm_nrsk_lib_library`(): @Composable RowScope.() -> Unit {
        return `lambda$footerComp`
    }

    public fun `getLambda$headingComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$headingComp`
    }

    public fun `getLambda$captionComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$captionComp`
    }

    public fun `getLambda$badgeComp$npm_nrsk_lib_library`(): @Composable () -> Unit {
        return `lambda$badgeComp`
    }
}
