/*
 * Draws one row of a lazy list of RetailDisplay entries as an ItemCard, given the item scope, the
 * row index, the Composer and incoming change flags. It adds to the flags whether scope and index
 * changed, and skips the body when shouldExecute reports nothing to redo. Otherwise it takes
 * displays[index] and keeps a discount-keyed price state, a total state and a tap action in
 * remembered slots. It then picks swipe direction, colors and alignment from the display, users
 * and viewModel. Slots and groups are matched by position, so their order must not vary.
 */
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
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.pricing.SaleViewModel
import com.branotro.nrskmp.navigation.NavigationStack
import theme.AppColors
import androidx.compose.d.i.d
import androidx.compose.d.y.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.branotro.nrskmp.ui.CalculateDiscountedPriceStrategy
import com.branotro.nrskmp.ui.CalculateTotalPriceStrategy

/**
 * Each row reads these four values. displays must have an entry for every index the list passes
 * in, since displays[index] throws otherwise.
 */
class RetailDisplayItemContent(
    private val displays: List<RetailDisplay>,
    private val users: Users?,
    private val viewModel: SaleViewModel,
    private val navigator: NavigationStack
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changedBits: Int) {
        var currentChangedBits = changedBits
        // When the caller left both low bits clear, the scope's change state is worked out here: 4
        // if composer.changed(scope) is true, else 2. Flags already carrying either bit are kept
        // as given.
        if (changedBits and 6 == 0) {
            currentChangedBits = changedBits or
                    (if (composer.changed(scope)) 4 else 2)
        }

        // The same for the index, using the 0x30 bits: for example, incoming 0 with an unchanged
        // scope and a changed index gives 2 or 32 = 34.
        if (currentChangedBits and 0x30 == 0) {
            currentChangedBits = currentChangedBits or
                    (if (composer.changed(index)) 32 else 16)
        }

        // The first argument is false only when bits 2, 16 and 128 are set and bit 1 is clear. 34
        // and 0x93 is 2, not 146, so those flags run the body.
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

            composer.startReplaceGroup(-79927938)
            val key = display.discounts
            // A new discounts value replaces the derived price state; otherwise the same State is
            // reused across recompositions.
            val keyChanged = composer.changed(key)
            // Each rememberedValue call reads the next slot in turn, so this price slot must stay
            // before the total and tap-action slots. Composer.Empty marks the first composition,
            // when the state is created regardless of the key.
            val priceState = composer.rememberedValue().let { currentRemembered ->
                if (keyChanged || currentRemembered === Composer.Empty) {
                    derivedStateOf(CalculateDiscountedPriceStrategy(display)).also { newState ->
                        composer.updateRememberedValue(newState)
                    }
                } else {
                    currentRemembered
                }
            } as State<Any>

            // Kotlin's or does not short-circuit, so both changed checks run every time and stay
            // in step with their slots. A new quantity alone rebuilds the total but keeps the
            // price state.
            val valuesChanged = composer.changed(display.quantity) or composer.changed(display.discounts)
            val totalState = composer.rememberedValue().let { currentRemembered ->
                if (valuesChanged || currentRemembered === Composer.Empty) {
                    derivedStateOf(CalculateTotalPriceStrategy(display)).also { newState ->
                        composer.updateRememberedValue(newState)
                    }
                } else {
                    currentRemembered
                }
            } as State<Any>


            // animateItem is an extension available only inside LazyItemScope, hence the
            // with(scope) block.
            val modifier = an.a(with(scope) { Modifier.animateItem() }, 0.0f,
                Dp.c(2.0f), 1)

            // Only right-to-left swipes are allowed when an orderId is set or the known user cannot
            // edit. A null users still allows both directions.
            val swipeState =
                if (display.orderId != null || (users != null && !users.accessToDiscount)) {
                    SwipeDirection.RightToLeft
                } else {
                    SwipeDirection.Both
                }

            val isSelectionMode = !viewModel.isLocked()

            // Each branch opens and closes its own group, so slot positions stay aligned when the
            // orderId appears or disappears.
            val swipeIcon: Function3<Any?, Composer, Int, Any?>? = if (display.orderId == null) {
                composer.startReplaceGroup(1798687159)
                // The discount options lambda sits in a remembered composable lambda, so ItemCard
                // gets the same lambda object across recompositions of this row.
                val cachedComposable = rememberComposableLambda(
                    -1704698331,
                    true,
                    DiscountOptionsLambda(display, viewModel = viewModel),
                    composer, 54
                )
                composer.endReplaceGroup()
                cachedComposable
            } else {
                composer.startReplaceGroup(-72042656)
                composer.endReplaceGroup()
                null
            }

            // This group wraps the color choice so both inner color groups sit under the same
            // parent.
            composer.startReplaceGroup(1798792861)

            val cardColor =
                if (display.orderId != null) {
                    composer.startReplaceGroup(567160423)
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
                    composer.startReplaceGroup(567162030)
                    r.a.e(composer, r.b)
                        .also {
                            composer.endReplaceGroup()
                        }
                }

            composer.endReplaceGroup()

            // Only the item whose id matches the swiped entry keeps its recorded alignment
            val conditionalGravity = (if (viewModel.swipedItem()?.second == display.id) {
                viewModel.swipedItem()?.first
            } else {
                // A null swipedItem(), or a null first value, also ends at Center, so a row with
                // no recorded swipe is centred.
                Alignment.Center
            }) ?: Alignment.Center

            // The adjustment options lambda becomes the leading swipe icon for every display,
            // whatever its orderId.
            val cachedComposable = rememberComposableLambda(
                -1321109960,
                true,
                AdjustmentOptionsLambda(display, viewModel),
                composer, 54
            )

            // changedInstance compares display by identity, so a new RetailDisplay object rebuilds
            // the tap action even when it equals the old one.
            val actionChanged = composer.changed(navigator) or composer.changedInstance(display)
            val tapAction = composer.rememberedValue().let { currentRemembered ->
                if (actionChanged || currentRemembered === Composer.Empty) {
                    ItemDetailsAction(navigator, display).also { newState ->
                        composer.updateRememberedValue(newState)
                    }
                } else {
                    currentRemembered
                }
            } as () -> Unit

            ItemCard(
                modifier = modifier,
                swipeThreshold = 0.0f,
                swipeEnabled = swipeState,
                selectionMode = isSelectionMode,
                swipeIcon = swipeIcon,
                swipeLeadingIcon = cachedComposable,
                swipeTrailingIcon = null,
                colors = cardColor,
                shape = null,
                border = null,
                gravity = conditionalGravity,
                onLongTap = null,
                onTap = tapAction,
                icon = null,
                content = rememberComposableLambda(
                    -396672225,
                    true,
                    RetailDisplayContentLambda(viewModel, display, totalState, priceState),
                    composer,
                    54
                ),
                composer = composer,
                changed = 196608,
                changed1 = 24576,
                defaultMask = 11074
            )
            // Closes the group opened before the first remembered slot, on the only path that runs
            // the body.
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
