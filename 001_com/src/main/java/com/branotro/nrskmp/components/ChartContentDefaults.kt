package com.branotro.nrskmp.components

import androidx.compose.runtime.Composable

/**
 * The default content of the five charts, shown when a chart has no data. Each lambda has an
 * empty body, so invoking any of them emits nothing.
 */
object ChartContentDefaults {
    val pieChart = @Composable {
    }

    val barChart = @Composable {
    }

    val multiBarChart = @Composable {
    }

    val pointChart = @Composable {
    }

    val multiPointChart = @Composable {
    }
}
