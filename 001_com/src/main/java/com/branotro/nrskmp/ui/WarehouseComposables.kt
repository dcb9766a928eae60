/*
 * Holds fixed composable slot lambdas: two row contents that place an icon, a spacer and a
 * localized label, one text label, and three icon-only lambdas. Each is a val on a singleton
 * object, so every caller shares the same lambda instance. The row lambdas tint their icon with
 * AppColors.iconTint. Every icon passes a null contentDescription.
 */
package com.branotro.nrskmp.ui

import androidx.compose.b.d.aG
import androidx.compose.c.a.b.H
import androidx.compose.c.a.b.I
import androidx.compose.c.a.b.J
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.PluLabel
import app.resources.add
import app.resources.back
import org.jetbrains.compose.resources.stringResource
import theme.AppColors

internal object WarehouseComposables {

    /**
     * Needs a RowScope receiver, so it fits only row-shaped slots. The add string is resolved on
     * each composition.
     */
    val addRowLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.b.a.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
        Spacer(modifier = aG.a(Modifier, 8.dp))
        Text(text = stringResource(Res.string.add))
    }

    /**
     * Same icon, 8 dp gap and label layout as addRowLambda, but with the back label.
     */
    val backRowLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = H.a(Icons.Filled),
            contentDescription = null,
            tint = AppColors.iconTint
        )
        Spacer(modifier = aG.a(Modifier, 8.dp))
        Text(text = stringResource(Res.string.back))
    }

    /**
     * Has no receiver, so any plain composable slot can take it.
     */
    val pluLabelLambda: @Composable () -> Unit = { Text(text = stringResource(Res.string.PluLabel)) }

    /**
     * Sets no tint, so Icon falls back to its default color, unlike the two row lambdas.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = J.a(Icons.Filled),
            contentDescription = null
        )
    }

    val checkIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = androidx.compose.c.a.b.j.a(Icons.Filled),
            contentDescription = null
        )
    }

    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = I.a(Icons.Filled),
            contentDescription = null
        )
    }
}
