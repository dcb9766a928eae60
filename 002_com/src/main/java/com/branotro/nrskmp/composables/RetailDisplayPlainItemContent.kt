/*
 * Draws one read-only lazy-list row for a RetailDisplay as an ItemCard, with the same change-flag
 * handling and skip path as the editable row. After the skip check it keeps one total state keyed
 * on quantity. It then wraps the card in a Box that carries the scope's item animation. The card
 * gets quantity buttons as its leading swipe icon, no swipe icon and no tap action. Colors depend
 * only on whether orderId is set, and alignment depends on the viewModel's swiped entry.
 * Remembered slots and groups are matched by position, so the call order must stay fixed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.branotro.nrskmp.composables

import androidx.compose.b.d.an
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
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
import com.branotro.nrskmp.core.pricing.SaleViewModel
import theme.AppColors
import androidx.compose.d.i.d
import androidx.compose.d.y.c
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.branotro.nrskmp.ui.CalculateRetailTotalStrategy
import com.branotro.nrskmp.ui.QuantityButtonsContent

/**
 * Read-only row variant: no navigation, a fixed swipe direction, and the total keyed on quantity.
 */
class RetailDisplayPlainItemContent(
    private val displays: List<RetailDisplay>,
    private val viewModel: SaleViewModel
) {

    /**
     * The scope adds 4 or 2 and the index adds 32 or 16, each only when the caller left those bits
     * clear. The body is skipped only when shouldExecute returns false.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changedBits: Int) {
        var currentChangedBits = changedBits
        if (changedBits and 6 == 0) {
            currentChangedBits = changedBits or
                    (if (composer.changed(scope)) 4 else 2)
        }

        if (currentChangedBits and 0x30 == 0) {
            currentChangedBits = currentChangedBits or
                    (if (composer.changed(index)) 32 else 16)
        }

        // For example, flags 2 or 16 = 18 give 18 and 0x93 = 18, not 146, so the body runs.
        // Skipping becomes possible only once bit 128 is also set and bit 1 is clear.
        if (composer.shouldExecute(currentChangedBits and 0x93 != 146, currentChangedBits and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    currentChangedBits,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // displays[index] throws when index is outside displays, so the list must be sized
            // from this same list.
            val display = displays[index]

            // The total state is recreated only when quantity changes, not when discounts change.
            composer.startReplaceGroup(-846017727)
            val key = display.quantity
            val keyChanged = composer.changed(key)

            // This is the only remembered slot here. Composer.Empty means first composition, when
            // the state is created regardless of the key.
            val totalState = composer.rememberedValue().let { currentRemembered ->
                if (keyChanged || currentRemembered === Composer.Empty) {
                    derivedStateOf(CalculateRetailTotalStrategy(display)).also { composer.updateRememberedValue(it) }
                } else {
                    currentRemembered
                }
            } as State<Any>

            // animateItem is only available inside LazyItemScope, hence with(scope).
            val currentModifier = with(scope) { Modifier.animateItem() }
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val currentLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.d.l.a(composer, currentModifier)
            // The box carries the item's placement animation, so the padded card moves as one.
            Box(materializedModifier, androidx.compose.ui.Alignment.TopStart) {
                // This modifier starts from Modifier rather than the scope, because the scope modifier
                // already went to the enclosing box.
                val modifier = an.a(Modifier, 0F,
                    Dp.c(2f), 1)

                // This row never allows left-to-right swipes, whatever orderId or user state applies.
                val swipeState = SwipeDirection.RightToLeft

                // isSelectionMode is true exactly when viewModel.isLocked() returns false.
                val isSelectionMode = !viewModel.isLocked()

                // Quantity buttons are the leading swipe icon on every row, whether or not orderId
                // is set.
                val cachedComposable = rememberComposableLambda(
                        -1643784549, true,
                        QuantityButtonsContent(display, viewModel = viewModel),
                        composer, 54
                    )

                // This outer group is opened and closed inside the Box content, around the color
                // choice only.
                composer.startReplaceGroup(-1109326368)
                // Each branch opens and closes its own group, so changing orderId does not misalign
                // slots.
                val cardColor = if (display.orderId != null) {
                    composer.startReplaceGroup(863571967)
                    r.a.a(
                        AppColors.accent,
                        Color.d(),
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
            val gravity = (if (viewModel.swipedItem()?.second == display.id) {
                // A null swipedItem() leads to Center on every path, as does a matching id whose
                // first value is null.
                viewModel.swipedItem()?.first
            } else {
                Alignment.Center
            }) ?: Alignment.Center

            // onTap and swipeIcon stay null for every display, so this row never navigates. The
            // content lambda receives totalState without this body reading it.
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
                    RetailTotalsContentLambda(viewModel, display, totalState),
                    composer, 54
                ),
                composer = composer,
                changed = 196998,
                changed1 = 24576,
                defaultMask = 15186
            )
            }
            // Closes the quantity-keyed group opened before the remembered slot, after the Box
            // call has returned.
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The skip path reads nothing from displays or viewModel.
            composer.skipToGroupEnd()
        }
    }
}
