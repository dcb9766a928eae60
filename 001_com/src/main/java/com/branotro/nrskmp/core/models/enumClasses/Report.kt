/*
 * Names each report the register prints with the command text that requests it and the resource
 * for its title.
 */
package com.branotro.nrskmp.core.models.enumClasses

import app.resources.Res
import app.resources.cashierReport
import app.resources.cashierXReport
import app.resources.priceLookupReport
import app.resources.xReport
import app.resources.zReport
import org.jetbrains.compose.resources.StringResource

/** A report the cash register prints; code is its command. */
enum class Report(val code: String, val titleRes: StringResource) {
    /**
     * Commands run from x/1/ to x/5/ in declaration order.
     */
    ReportZ("x/1/", Res.string.zReport),
    ReportX("x/2/", Res.string.xReport),
    CashierZ("x/3/", Res.string.cashierReport),
    CashierX("x/4/", Res.string.cashierXReport),
    PriceLookupZ("x/5/", Res.string.priceLookupReport),
}
