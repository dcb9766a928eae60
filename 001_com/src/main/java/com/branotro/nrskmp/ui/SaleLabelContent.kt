/*
 * Composable lambda object that draws a pager tab icon chosen by its index. Indices 0 to 3 each
 * have their own drawable, and any other value, negatives included, falls back to the default
 * icon.
 */
package com.branotro.nrskmp.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.pageIcon0
import app.resources.pageIcon1
import app.resources.pageIcon2
import app.resources.pageIcon3
import app.resources.pageIconDefault
import org.jetbrains.compose.resources.painterResource

// Icon for the pager page with the given index.
internal class SaleLabelContent(private val index: Int) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Example: index 2 draws pageIcon2, while index 4 or -1 draws pageIconDefault.
        when (index) {
            // contentDescription is null on every branch, so accessibility services get no text
            // for these icons.
            0 -> Icon(painterResource(Res.drawable.pageIcon0), contentDescription = null)
            1 -> Icon(painterResource(Res.drawable.pageIcon1), contentDescription = null)
            2 -> Icon(painterResource(Res.drawable.pageIcon2), contentDescription = null)
            3 -> Icon(painterResource(Res.drawable.pageIcon3), contentDescription = null)
            else -> Icon(painterResource(Res.drawable.pageIconDefault), contentDescription = null)
        }
    }

}
