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
     * Each lambda is created once, when the object is first used, and is read only through the
     * getters below. stringResource resolves inside composition, so the text follows the resources
     * in effect at that point.
     */
    private var titleComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.firstLabelText))
    }

    private var descriptionComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.secondLabelText))
    }

    private var subtitleComp: @Composable () -> Unit = {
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

    private var labelComp: @Composable () -> Unit = {
        Text(stringResource(Res.string.fifthLabelText))
    }

    /**
     * Same text and alignment as modifiedTextComp, but a separate instance, so an edit to one does
     * not reach the other.
     */
    private var modifiedLabelComp: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.fourthLabelText),
            textAlign = TextAlign.d(),
        )
    }

    /**
     * Limited to a single line. Text past it is handled by the overflow argument, the same one
     * used by tag, heading and caption.
     */
    private var switchComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.seventhLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    /**
     * A null contentDescription gives accessibility services nothing to announce for this icon, so
     * the surrounding control has to carry the label.
     */
    private var iconButtonComp: @Composable () -> Unit = {
        Icon(u.a(Icons.Filled), contentDescription = null)
    }

    private var hintComp: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.ninthLabelText))
    }

    private var tagComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.tenthLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    /**
     * Draws the same icon as iconButtonComp. The two are kept as separate lambdas, so change both
     * if both should change.
     */
    private var dividerComp: @Composable () -> Unit = {
        Icon(u.a(Icons.Filled), contentDescription = null)
    }

    private var optionComp: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.twelfthLabelText))
    }

    private var cardComp: @Composable RowScope.() -> Unit = {
        Box(
            modifier = aG.c(Modifier, 0.0f, 1),
            contentAlignment = Alignment.a.e(),
        ) {
            // Capped at three lines, so longer text is cut off instead of growing the card.
            Text(
                text = stringResource(Res.string.thirteenthBlockText),
                textAlign = TextAlign.d(),
                maxLines = 3,
            )
        }
    }

    private var footerComp: @Composable RowScope.() -> Unit = {
        Box(
            modifier = aG.c(Modifier, 0.0f, 1),
            contentAlignment = Alignment.a.e(),
        ) {
            // Capped at two lines, one fewer than the card text.
            Text(
                text = stringResource(Res.string.fourteenthBlockText),
                textAlign = TextAlign.d(),
                maxLines = 2,
            )
        }
    }

    private var headingComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.sixteenthLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    private var captionComp: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.seventeenthLabelText),
            overflow = TextOverflow.b(),
            maxLines = 1,
        )
    }

    private var badgeComp: @Composable () -> Unit = {
        Icon(Icons.Filled.Download, contentDescription = null)
    }

    /**
     * Returns the stored lambda rather than building a new one. Every caller gets the same object
     * on each call, and it compares equal across recompositions.
     */
    public fun getTitleComp(): @Composable () -> Unit {
        return titleComp
    }

    public fun getDescriptionComp(): @Composable () -> Unit {
        return descriptionComp
    }

    public fun getSubtitleComp(): @Composable () -> Unit {
        return subtitleComp
    }

    public fun getModifiedTextComp(): @Composable RowScope.() -> Unit {
        return modifiedTextComp
    }

    public fun getLabelComp(): @Composable () -> Unit {
        return labelComp
    }

    public fun getModifiedLabelComp(): @Composable RowScope.() -> Unit {
        return modifiedLabelComp
    }

    public fun getSwitchComp(): @Composable () -> Unit {
        return switchComp
    }

    public fun getIconButtonComp(): @Composable () -> Unit {
        return iconButtonComp
    }

    public fun getHintComp(): @Composable RowScope.() -> Unit {
        return hintComp
    }

    public fun getTagComp(): @Composable () -> Unit {
        return tagComp
    }

    public fun getDividerComp(): @Composable () -> Unit {
        return dividerComp
    }

    public fun getOptionComp(): @Composable RowScope.() -> Unit {
        return optionComp
    }

    public fun getCardComp(): @Composable RowScope.() -> Unit {
        return cardComp
    }

    public fun getFooterComp(): @Composable RowScope.() -> Unit {
        return footerComp
    }

    public fun getHeadingComp(): @Composable () -> Unit {
        return headingComp
    }

    public fun getCaptionComp(): @Composable () -> Unit {
        return captionComp
    }

    public fun getBadgeComp(): @Composable () -> Unit {
        return badgeComp
    }
}
