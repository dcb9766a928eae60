package com.branotro.nrskmp.components

import androidx.compose.runtime.Composable

/**
 * The default content of the five charts, shown when a chart has no data. Each lambda has an
 * empty body, so invoking any of them emits nothing.
 */
object BarChartLambdas {
    val lambda1 = @Composable {
    }

    val lambda2 = @Composable {
    }

    val lambda3 = @Composable {
    }

    val lambda4 = @Composable {
    }

    val lambda5 = @Composable {
    }
}
