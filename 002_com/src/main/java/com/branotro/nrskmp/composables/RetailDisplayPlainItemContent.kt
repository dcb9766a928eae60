@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.branotro.nrskmp.composables

import androidx.compose.b.d.an
import androidx.compose.b.e.c_2
import androidx.compose.d.q_2
import androidx.compose.material3.r
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.branotro.nrskmp.components.Alignment
import com.branotro.nrskmp.components.ItemCard
import com.branotro.nrskmp.components.SwipeDirection
import com.branotro.nrskmp.core.models.dataClasses.RetailDisplay
import com.branotro.nrskmp.core.state.SelectionState
import theme.AppColors
import androidx.compose.d.b
import androidx.compose.d.i.d
import androidx.compose.d.y.c
import androidx.compose.runtime.Composable
import androidx.compose.d.a
import androidx.compose.foundation.layout.Box

/**
 * Read-only row variant: no navigation, a fixed swipe direction, and the label keyed on amount.
 */
class RetailDisplayPlainItemContent(
    private val displays: List<RetailDisplay>,
    private val selectionState: SelectionState
) {

    @Composable
    operator fun invoke(scope: c_2, index: Int, composer: Composer, changedBits: Int) {
        var currentChangedBits = changedBits
        if (changedBits and 6 == 0) {
            currentChangedBits = changedBits or
                    (if (composer.changed(scope)) 4 else 2)
        }

        if (currentChangedBits and 0x30 == 0) {
            currentChangedBits = currentChangedBits or
                    (if (composer.changed(index)) 32 else 16)
        }

        if (composer.shouldExecute(currentChangedBits and 0x93 != 146, currentChangedBits and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    currentChangedBits,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val display = displays[index]

            // The label state is recreated only when amount changes, not when items change.
            composer.startReplaceGroup(-846017727)
            val key = display.amount
            val keyChanged = composer.changed(key)

            val labelState = composer.rememberedValue().let { currentRemembered ->
                if (keyChanged || currentRemembered === Composer.Empty) {
                    derivedStateOf(DisplayAmountState(display)).also { composer.updateRememberedValue(it) }
                } else {
                    currentRemembered
                }
            } as State<Any>

            val currentModifier = with(scope) { q_2.b.animateItem() }
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val currentLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.d.l.a(composer, currentModifier)
            // The box carries the item's placement animation, so the padded card moves as one.
            Box(materializedModifier, androidx.compose.d.d.a.a()) {
                // This modifier starts from q_2.b rather than the scope, because the scope modifier
                // already went to the enclosing box.
                val modifier = an.a(q_2.b, 0F,
                    androidx.compose.d.y.g.c(2f), 1)

                // This row never allows left-to-right swipes, whatever marker or user state applies.
                val swipeState = SwipeDirection.RightToLeft

                val isSelectionMode = !selectionState.isLocked()

                val cachedComposable = rememberComposableLambda(
                        -1643784549, true,
                        DisplayPlainIconLambda(display, select = selectionState),
                        composer, 54
                    )

                composer.startReplaceGroup(-1109326368)
                // Each branch opens and closes its own group, so changing marker does not misalign
                // slots.
                val cardColor = if (display.marker != null) {
                    composer.startReplaceGroup(863571967)
                    r.a.a(
                        AppColors.accent,
                        androidx.compose.d.i.l.d(),
                        0L,
                        0L,
                        composer, 54, 12
                    ).also {
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(863573574)
                    r.a.e(composer, r.b)
                        .also {
                            composer.endReplaceGroup()
                        }
            }
            composer.endReplaceGroup()

            // Only the item whose id matches the swiped entry keeps its recorded alignment
            val gravity = (if (selectionState.swipedItem()?.second == display.id) {
                selectionState.swipedItem()?.first
            } else {
                Alignment.Center
            }) ?: Alignment.Center

            // onTap is null, so tapping this row triggers no action.
            ItemCard(
                modifier = modifier,
                swipeThreshold = 0F,
                swipeEnabled = swipeState,
                selectionMode = isSelectionMode,
                swipeIcon = null,
                swipeLeadingIcon = cachedComposable,
                swipeTrailingIcon = null,
                colors = cardColor,
                shape = null,
                border = null,
                gravity = gravity,
                onLongTap = null,
                onTap = null,
                icon = null,
                content = rememberComposableLambda(
                    453089666,
                    true,
                    DisplayPlainContentLambda(selectionState, display, labelState),
                    composer, 54
                ),
                composer = composer,
                changed = 196998,
                changed1 = 24576,
                defaultMask = 15186
            )
            }
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
