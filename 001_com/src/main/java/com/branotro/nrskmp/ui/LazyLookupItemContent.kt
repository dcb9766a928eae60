/*
 * Emits one entry of a lazy list of PriceLookupItem values. invoke takes the item scope and index,
 * reads items[index], and passes that item's onClick and a lambda that builds a LookupItemContent
 * for it into t.a. Change tracking runs first: flag bits the caller left unset are filled from
 * composer.changed, and the combined mask picks either the body or skipToGroupEnd.
 */
package com.branotro.nrskmp.ui

import androidx.compose.b.d.aG
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.material3.t
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import com.branotro.nrskmp.core.pricing.PriceLookupItem
import kotlin.Unit
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

class LazyLookupItemContent(
    private val items: List<PriceLookupItem>
) {

    /** Called from the list's items content with the current composer. */
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        var dirty = flags
        // Bits 0x6 describe item: 4 when the composer reports it changed, 2 when it is unchanged.
        // Bits 0x30 do the same for index, with 32 and 16.
        if ((flags and 6) == 0) {
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: flags 0 with item and index both unchanged gives dirty 18, which masks to 18,
        // not 146, so true is passed. Only a masked value of exactly 146 passes false.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // An index outside items throws here, before the replace group is opened.
            val lookupItem = items[index]
            // This startReplaceGroup is paired with endReplaceGroup below on the same path, so the
            // two must stay matched.
            composer.startReplaceGroup(642680627)
            t.a(
                lookupItem.onClick,
                aG.a(Modifier, 0.0f, 1),
                false,
                RoundedCornerShape(Dp(0.0f)),
                null,
                null,
                null,
                { LookupItemContent(lookupItem)(this, currentComposer, 0) },
                composer,
                12582960,
                116
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
