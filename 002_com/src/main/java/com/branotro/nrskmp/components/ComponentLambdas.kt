/*
 * Holds ready-made composable lambdas as properties of one object, so callers can pass the same
 * instance into a slot (icon, title, text, list item, button content) at every call site. Each
 * lambda takes no parameters and draws a fixed icon, a localized string read from Res.string
 * through stringResource, a spinner, or nothing. Receiver types match the slot: RowScope for
 * button-style content, ColumnScope for column slots, LazyItemScope for lazy list items, and none
 * for plain slots. Strings are resolved during composition, so they follow the current locale.
 */
package com.branotro.nrskmp.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.acceptLabel
import app.resources.centeredMessage
import app.resources.confirmLabel
import app.resources.dismissLabel
import app.resources.iconLabel
import app.resources.infoMessage
import app.resources.listFooterLabel
import app.resources.primaryActionLabel
import app.resources.secondaryActionLabel
import app.resources.sectionTitle
import org.jetbrains.compose.resources.stringResource
import theme.AppColors

object ComponentLambdas {

    /**
     * contentDescription = null marks the icon as decorative, so accessibility services skip it;
     * every icon in this object is set up this way.
     */
    val checkIcon: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.b.j.a(Icons.Filled),
            contentDescription = null
        )
    }

    /**
     * stringResource reads the text during composition, so this lambda must run inside a
     * composable tree that has access to the resources.
     */
    val sectionTitleText: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.sectionTitle))
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.b.J.a(Icons.Filled),
            contentDescription = null
        )
    }

    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.a.a.a.a(Icons.AutoMirrored.Filled),
            contentDescription = null
        )
    }

    /**
     * Draws nothing. emptyBox and blankContent behave the same, but each is a separate lambda
     * instance, so the three never compare equal.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.b.I.a(Icons.Filled),
            contentDescription = null
        )
    }

    val emptyBox: @Composable () -> Unit = { }

    // Full-size box with a centered loading spinner
    val loadingBox: @Composable (ColumnScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The body ignores the ColumnScope receiver. fillMaxSize takes all the space the
            // column offers, so the spinner sits in the middle of that space.
            CircularProgressIndicator()
        }
    }

    /**
     * A RowScope receiver matches the content slot of Material3 buttons, so this and the other
     * RowScope text lambdas can be passed to a button directly.
     */
    val primaryActionText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(Res.string.primaryActionLabel))
    }

    val secondaryActionText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(Res.string.secondaryActionLabel))
    }

    /**
     * fillMaxWidth is what makes TextAlign.Center work. Without it the Text wraps its content, and
     * centering inside its own width changes nothing.
     */
    val updateTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.centeredMessage),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The Column stacks the icon above the message. The icon centers through this Column's
     * align(CenterHorizontally), while the text centers through full width plus TextAlign.Center.
     */
    val updateMessage: @Composable () -> Unit = {
        Column {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = Color.Blue
            )
            Text(
                text = stringResource(Res.string.infoMessage),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

    // List item filling half of the parent's height, label at the bottom
    val emptyListLine: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillParentMaxHeight(0.5f).fillParentMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // BottomCenter pins the label to the bottom of the half-height box. When this is the
            // first item and the list is not scrolled, the label ends just above the viewport's
            // vertical middle.
            Text(
                text = stringResource(Res.string.listFooterLabel)
            )
        }
    }

    /**
     * Same layout as emptyListLine. fillParentMaxHeight needs the LazyItemScope receiver, so this
     * runs only as a lazy list item. 0.5f takes half the list viewport's height: a 400dp list
     * gives a 200dp item.
     */
    val emptyItemListLine: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier.fillParentMaxHeight(0.5f).fillParentMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Text(
                text = stringResource(Res.string.listFooterLabel)
            )
        }
    }

    /**
     * Full width plus Arrangement.Center keeps the spinner horizontally centered. The 16.dp
     * padding on all sides makes the row 32dp taller than the spinner.
     */
    val loadingMoreRow: @Composable (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator()
        }
    }

    val blankContent: @Composable () -> Unit = {
    }

    val updateConfirmText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(Res.string.confirmLabel)
        )
    }

    val updateDismissText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(Res.string.dismissLabel)
        )
    }

    /**
     * Uses Icons.Outlined and overrides the tint with AppColors.iconTint. The other icons here
     * keep Icon's default tint, which comes from the surrounding content color.
     */
    val tintedDeleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.c.a.a(Icons.Outlined),
            contentDescription = null,
            tint = AppColors.iconTint
        )
    }

    /**
     * Icon and Text are laid out side by side in the caller's Row. The horizontal 8.dp padding
     * puts space between the label and the icon, and between the label and the row's end.
     */
    val refreshIconWithLabel: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = androidx.compose.c.a.b.H.a(Icons.Filled),
            contentDescription = null
        )
        Text(
            text = stringResource(Res.string.iconLabel),
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }

    /**
     * Icons.Default is an alias of Icons.Filled, so this makes the same call as checkIcon.
     * iconSample repeats it again as a separate instance.
     */
    val defaultCheckIcon: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.b.j.a(Icons.Default),
            contentDescription = null
        )
    }

    val iconSample: @Composable () -> Unit = {
        Icon(imageVector = androidx.compose.c.a.b.j.a(Icons.Default), contentDescription = null)
    }

    val arrowBackIcon: @Composable () -> Unit = {
        Icon(imageVector = androidx.compose.c.a.b.b.a(Icons.Filled), contentDescription = null)
    }

    /**
     * Shows acceptLabel, while dateRangeCancelText below shows dismissLabel.
     */
    val dateRangeApplyText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(Res.string.acceptLabel)
        )
    }

    /**
     * Same content as updateDismissText.
     */
    val dateRangeCancelText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(Res.string.dismissLabel)
        )
    }
}
