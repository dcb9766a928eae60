/*
 * Draws a discount option icon: index 0 gets an Icons.Filled vector, any other index the
 * couponIcon drawable, both with no content description.
 */
package com.branotro.nrskmp.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import app.resources.Res
import app.resources.couponIcon

@Composable
internal fun DiscountOptionIcon(index: Int) {
    if (index == 0) {
        Icon(androidx.compose.c.a.b.l.a(Icons.Filled), null)
    } else {
        Icon(painterResource(Res.drawable.couponIcon), null)
    }
}
