@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.branotro.nrskmp.ui

import androidx.compose.b.d.aB
import androidx.compose.b.d.aD
import androidx.compose.b.d.aE
import androidx.compose.b.d.aG
import androidx.compose.b.d.an
import androidx.compose.b.d.s
import androidx.compose.d.q_2
import androidx.compose.material3.cF
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import com.branotro.nrskmp.core.pricing.PriceLookupItem
import kotlin.Unit

internal class LookupItemContent(private val item: PriceLookupItem) : Function3<s, Composer, Int, Unit> {
    override fun invoke(scope: s, composer: Composer, number: Int) {
        // The body is skipped only when the masked bits equal 16 and no forced run is requested.
        if (composer.shouldExecute((number and 0x11) != 16, number and 1)) {
            if (isTraceInProgress()) {
                // Same key as the rememberComposableLambda that wraps this content in
                // LazyLookupItemContent.
                traceEventStart(
                    1225670629, number, -1,
                    "com.branotro.nrskmp.ui.PriceLookupsStatistics.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Statistics.kt:375)"
                )
            }
            // Outer box holding the row
            val boxModifier = aG.b(q_2.b, androidx.compose.d.y.g.c(48.0f))
            val boxMeasurePolicy = androidx.compose.b.d.j.a(androidx.compose.d.d.a.a(), false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.d.l.a(composer, boxModifier)
            val boxFactory = androidx.compose.d.p.h.a.a()
            // Node creation must run under a node applier; invalidApplier throws otherwise.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a node is created; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<androidx.compose.d.p.h>(composer)
            // Measure policy and locals are set before the modifier, which is applied last.
            boxUpdater.set(boxMeasurePolicy, androidx.compose.d.p.h.a.e())
            boxUpdater.set(boxLocals, androidx.compose.d.p.h.a.d())
            boxUpdater.init(boxKeyHash, androidx.compose.d.p.h.a.f())
            boxUpdater.reconcile(androidx.compose.d.p.h.a.g())
            boxUpdater.set(boxMaterialized, androidx.compose.d.p.h.a.c())

            // Row with the name and the two value columns
            val rowModifier = an.a(aG.c(q_2.b, 0.0f, 1), androidx.compose.d.y.g.c(16.0f), 0.0f, 2)
            val verticalAlignment = androidx.compose.d.d.a.k()
            val rowMeasurePolicy = aB.a(androidx.compose.b.d.d.a(), verticalAlignment, composer, 48)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.d.l.a(composer, rowModifier)
            val rowFactory = androidx.compose.d.p.h.a.a()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<androidx.compose.d.p.h>(composer)
            rowUpdater.set(rowMeasurePolicy, androidx.compose.d.p.h.a.e())
            rowUpdater.set(rowLocals, androidx.compose.d.p.h.a.d())
            rowUpdater.init(rowKeyHash, androidx.compose.d.p.h.a.f())
            rowUpdater.reconcile(androidx.compose.d.p.h.a.g())
            rowUpdater.set(rowMaterialized, androidx.compose.d.p.h.a.c())

            // Name first, then the primary and secondary columns, which share the same fixed
            // width.
            cF.a(
                item.name, aD.a(aE.a, q_2.b, 1.0f, false, 2, null), 0L, null, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140
            )
            // A null value prints as "null", since toString is called on it.
            val primaryText = item.primaryValue.toString()
            cF.a(
                primaryText, aG.a(q_2.b, androidx.compose.d.y.g.c(120.0f)), 0L, null, 0L, null, null, null, 0L, null,
                androidx.compose.d.x.f.h.d(androidx.compose.d.x.f.h.d()), 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 261116
            )
            val secondaryText = item.secondaryValue.toString()
            cF.a(
                secondaryText, aG.a(q_2.b, androidx.compose.d.y.g.c(120.0f)), 0L, null, 0L, null, null, null, 0L, null,
                androidx.compose.d.x.f.h.d(androidx.compose.d.x.f.h.d()), 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 261116
            )
            // The first endNode closes the row and the second closes the box, in reverse order of
            // opening.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
            }
        } else {
            // Skipping keeps the previously emitted box and row unchanged.
            composer.skipToGroupEnd()
        }
    }
}
