/*
 * Lays out one PriceLookupItem inside a card's ColumnScope. When the changed bits allow, invoke
 * places a Box that holds a Row centred vertically, and makes three cF.a calls in it: one for the
 * item's name, then one each for primaryValue and secondaryValue converted to strings. Each
 * modifier is first passed through androidx.compose.d.l.a with the current composer, and that
 * result is what the layout receives. The trace start and end are both guarded by
 * isTraceInProgress, so they are emitted as a pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.branotro.nrskmp.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import androidx.compose.b.d.aG
import androidx.compose.b.d.an
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.material3.cF
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.branotro.nrskmp.core.pricing.PriceLookupItem
import kotlin.Unit
import androidx.compose.d.y.c
import androidx.compose.d.x.f.d
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable

/**
 * Holds a single PriceLookupItem for its whole lifetime, so showing a different item needs a new
 * instance; LazyLookupItemContent creates one each time its content lambda runs.
 */
internal class LookupItemContent(private val item: PriceLookupItem) {
    /** Called from the card's content with the current composer. */
    @Composable
    operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Only bits 0x10 and 0x01 are checked. For example, changed 16 masks to 16 and hands
        // shouldExecute false, while 0 or 17 hands it true, and its answer chooses between the
        // body and skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1225670629, changed, -1,
                    "com.branotro.nrskmp.ui.PriceLookupsStatistics.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Statistics.kt:375)"
                )
            }
            // Outer box holding the row
            val boxModifier = aG.b(Modifier, Dp.c(48.0f))
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            // Box receives this materialized result rather than boxModifier itself.
            val boxMaterialized = androidx.compose.d.l.a(composer, boxModifier)
            Box(boxMaterialized, Alignment.TopStart) {
                // Row with the name and the two value columns
                val rowModifier = an.a(aG.c(Modifier, 0.0f, 1), Dp.c(16.0f), 0.0f, 2)
                val verticalAlignment = Alignment.CenterVertically
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                // The Row, like the Box, receives the materialized modifier rather than
                // rowModifier.
                val rowMaterialized = androidx.compose.d.l.a(composer, rowModifier)
                // CenterVertically centres all three cells across the Row's height.
                Row(rowMaterialized, verticalAlignment = verticalAlignment) {
                    // Modifier.weight(1.0f) is RowScope's weight, so the name gets whatever width
                    // the two unweighted value cells leave over.
                    cF.a(
                        item.name, Modifier.weight(1.0f), 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140
                    )
                    // The value is shown through toString, so its displayed format is whatever the
                    // value's type produces there.
                    val primaryText = item.primaryValue.toString()
                    cF.a(
                        primaryText, aG.a(Modifier, Dp.c(120.0f)), 0L, null, 0L, null, null, null, 0L, null,
                        TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 261116
                    )
                    val secondaryText = item.secondaryValue.toString()
                    // Uses the same arguments as the primary cell, including the 120 passed
                    // through Dp.c and the same TextAlign value, so both value cells are set up
                    // alike.
                    cF.a(
                        secondaryText, aG.a(Modifier, Dp.c(120.0f)), 0L, null, 0L, null, null, null, 0L, null,
                        TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 261116
                    )
                }
            }
            // Closes the trace opened at the start of this branch, under the same guard.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
