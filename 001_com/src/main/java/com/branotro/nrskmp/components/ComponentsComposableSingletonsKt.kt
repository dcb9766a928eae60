/*
 * Holds a fixed set of composable content lambdas as vals of one singleton object, so each lambda
 * is built once and the same instance is handed out on every read. They show a text label from
 * string resources, an icon with no content description, a loading spinner, or nothing at all. The
 * receiver type of each (none, ColumnScope, RowScope or LazyItemScope) decides which layout it
 * must be invoked inside and which scoped modifiers it may use. Nothing is shared between them
 * except the resources and AppColors they read.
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

object ComponentsComposableSingletonsKt {
	/**
	 * stringResource is resolved each time the lambda composes, so the label follows the current
	 * locale even though the lambda itself is created once.
	 */
	val `lambda-1`: @Composable (() -> Unit) = { ->
		Text(
			text = stringResource(Res.string.sectionTitle)
		)
	}

	/**
	 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
	 */
	val `lambda-2`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.b.J.a(Icons.Filled),
			contentDescription = null
		)
	}

	val `lambda-3`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.b.j.a(Icons.Filled),
			contentDescription = null
		)
	}

	val `lambda-4`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.a.a.a.a(Icons.AutoMirrored.Filled),
			contentDescription = null
		)
	}

	/**
	 * Emits no UI, so a slot filled with this lambda takes up no content of its own.
	 */
	val `lambda-5`: @Composable (() -> Unit) = { ->
	}

	val `lambda-6`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.b.I.a(Icons.Filled),
			contentDescription = null
		)
	}

	val `lambda-7`: @Composable (() -> Unit) = { ->
	}

	/**
	 * The ColumnScope receiver means it runs inside a Column, and fillMaxSize centers the spinner
	 * in the whole area that Column offers.
	 */
	val `lambda-8`: @Composable (ColumnScope.() -> Unit) = {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center
		) {
			CircularProgressIndicator()
		}
	}

	/**
	 * The RowScope receiver lets this run as the content of a Row-based slot.
	 */
	val `lambda-9`: @Composable (RowScope.() -> Unit) = {
		Text(
			text = stringResource(Res.string.primaryActionLabel)
		)
	}

	val `lambda-10`: @Composable (RowScope.() -> Unit) = {
		Text(
			text = stringResource(Res.string.secondaryActionLabel)
		)
	}

	val `lambda-11`: @Composable (() -> Unit) = { ->
		Text(
			text = stringResource(Res.string.centeredMessage),
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Center
		)
	}

	/**
	 * align(CenterHorizontally) is available only inside the Column's scope. Color.Blue is fixed
	 * and does not follow the theme.
	 */
	val `lambda-12`: @Composable (() -> Unit) = { ->
		Column {
			Icon(
				imageVector = androidx.compose.c.a.b.P.a(Icons.Filled),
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

	/**
	 * fillParentMaxHeight(0.5f) sizes the item from the lazy list's viewport, so an 800dp viewport
	 * gives a 400dp box with the label at its bottom center.
	 */
	val `lambda-13`: @Composable (LazyItemScope.() -> Unit) = {
		Box(
			modifier = Modifier
				.fillParentMaxHeight(0.5f)
				.fillParentMaxWidth(),
			contentAlignment = Alignment.BottomCenter
		) {
			Text(
				text = stringResource(Res.string.listFooterLabel)
			)
		}
	}

	/**
	 * Same content as lambda-13 but a separate instance, so the two are not equal by reference.
	 */
	val `lambda-14`: @Composable (LazyItemScope.() -> Unit) = {
		Box(
			modifier = Modifier
				.fillParentMaxHeight(0.5f)
				.fillParentMaxWidth(),
			contentAlignment = Alignment.BottomCenter
		) {
			Text(
				text = stringResource(Res.string.listFooterLabel)
			)
		}
	}

	/**
	 * Unlike lambda-8, it does not fill the height. The row is as tall as the spinner plus 16dp of
	 * padding above and below.
	 */
	val `lambda-15`: @Composable (ColumnScope.() -> Unit) = {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		) {
			CircularProgressIndicator()
		}
	}

	val `lambda-16`: @Composable (() -> Unit) = { ->
	}

	val `lambda-17`: @Composable (RowScope.() -> Unit) = {
		Text(
			text = stringResource(Res.string.confirmLabel)
		)
	}

	val `lambda-18`: @Composable (RowScope.() -> Unit) = {
		Text(
			text = stringResource(Res.string.dismissLabel)
		)
	}

	/**
	 * The tint comes from AppColors.iconTint instead of the default content color.
	 */
	val `lambda-19`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.c.a.a(Icons.Outlined),
			contentDescription = null,
			tint = AppColors.iconTint
		)
	}

	/**
	 * The 8dp horizontal padding puts a gap between the icon and the label and after the label.
	 */
	val `lambda-20`: @Composable (RowScope.() -> Unit) = {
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
	 * Icons.Default is the same object as Icons.Filled, so this passes the same receiver as
	 * lambda-3. lambda-22 repeats it again.
	 */
	val `lambda-21`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.b.j.a(Icons.Default),
			contentDescription = null
		)
	}

	val `lambda-22`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.b.j.a(Icons.Default),
			contentDescription = null
		)
	}

	val `lambda-23`: @Composable (() -> Unit) = { ->
		Icon(
			imageVector = androidx.compose.c.a.b.b.a(Icons.Filled),
			contentDescription = null
		)
	}

	val `lambda-24`: @Composable (RowScope.() -> Unit) = {
		Text(
			text = stringResource(Res.string.acceptLabel)
		)
	}

	/**
	 * Shows the same dismissLabel text as lambda-18.
	 */
	val `lambda-25`: @Composable (RowScope.() -> Unit) = {
		Text(
			text = stringResource(Res.string.dismissLabel)
		)
	}
}
