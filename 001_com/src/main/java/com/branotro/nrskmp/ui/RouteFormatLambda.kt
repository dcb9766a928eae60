package com.branotro.nrskmp.ui

import com.branotro.nrskmp.drawer.CashDrawerManager

// Submits the route with the captured value zero-padded into both segments.
internal class RouteFormatLambda(
    private val year: Int
) : suspend (CashDrawerManager) -> Unit {
    override suspend fun invoke(drawer: CashDrawerManager) {
        // Width 2 is a minimum: 7 gives x/6/07/07/, 2024 gives x/6/2024/2024/.
        drawer.submit("x/6/%02d/%02d/".format(year, year))
    }
}
