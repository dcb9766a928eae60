/*
 * Supplies a statistics icon, the filled date-range glyph, both as a composable function and as a
 * stored lambda that slot parameters can take directly.
 */
package com.branotro.nrskmp.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object StatisticsComposables {
    val statisticsIconLambda: @Composable () -> Unit = { statisticsIcon() }

    @Composable
    fun statisticsIcon() {
        Icon(
            imageVector = Icons.Filled.DateRange,
            contentDescription = null
        )
    }
}
