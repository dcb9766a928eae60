package com.branotro.nrskmp.ui

import androidx.compose.b.d.aD
import androidx.compose.b.d.aG
import androidx.compose.b.d.s
import androidx.compose.d.g.v
import androidx.compose.d.p.h
import androidx.compose.d.q_2
import androidx.compose.d.x.b.D
import androidx.compose.material3.aq
import androidx.compose.material3.`as`
import androidx.compose.material3.bs
import androidx.compose.material3.cF
import androidx.compose.material3.cI
import androidx.compose.material3.cK
import androidx.compose.material3.cL
import androidx.compose.material3.ca
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.State
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.branotro.nrskmp.components.ActionButton
import com.branotro.nrskmp.core.models.dataClasses.EFT
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.pricing.AccountViewModel2
import com.branotro.nrskmp.navigation.DestinationBackStack
import com.branotro.nrskmp.calc.MyExposedDropdownMenu
import java.math.BigDecimal

@Composable
private fun topAppBarContent(
    viewModel: AccountViewModel2,
    backStack: DestinationBackStack,
    firstState: State<*>,
    secondState: State<*>,
    scope: aD,
    composer: Composer,
    changed: Int
) {
    // Remembered so the menu items share one interaction source across recompositions.
    val interactionSource = remember { androidx.compose.b.b.h.a() }
    // This sum is recomputed on every recomposition and passed to the menu items.
    var total = 0
    for (method in PaymentMethod.entries) {
        total += method.points
    }
    val wrapped = aG.a(q_2.b, androidx.compose.d.d.a.a(), false, 2)
    val boxModifier = v.a(wrapped) { configureLayer(it) }

    val measurePolicy = androidx.compose.b.d.j.a(androidx.compose.d.d.a.a(), false)
    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
    val localMap = composer.currentCompositionLocalMap
    val materialized = androidx.compose.d.l.a(composer, boxModifier)
    // Layout node that holds the tooltip anchor and the dropdown menu
    ReusableComposeNode<h, Applier<Any>>(
        factory = h.a.a(),
        update = {
            set(measurePolicy, h.a.e())
            set(localMap, h.a.d())
            init(compositeKeyHash, h.a.f())
            reconcile(h.a.g())
            set(materialized, h.a.c())
        }
    ) {
        cL.a(
            cK.a(cI.a(), 0.0f, composer, 0, 2),
            AppLambdas.tooltipContent(),
            cL.a(false, false, null, composer, 0, 7),
            null,
            null,
            false,
            false,
            false,
            ComposableLambdaKt.rememberComposableLambda(
                1412317338,
                true,
                { c: Composer, flags: Int -> menuAnchorContent(viewModel, c, flags) },
                composer,
                54
            ),
            composer,
            100663344,
            248
        )
        // The menu's visibility comes from the view model, and dismissing it routes back there.
        ca.a(
            viewModel.isMenuExpanded(),
            {
                dismissMenu(viewModel)
            },
            null,
            0L,
            null,
            ComposableLambdaKt.rememberComposableLambda(
                1801173785,
                true,
                { menuScope: s, c: Composer, flags: Int ->
                    topBarMenuItems(
                        interactionSource,
                        total,
                        backStack,
                        viewModel,
                        firstState,
                        secondState,
                        menuScope,
                        c,
                        flags
                    )
                },
                composer,
                54
            ),
            composer,
            196608,
            28
        )
    }
}

private fun createInputState(): MutableState<D> = mutableStateOf(D())

private fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

private fun createIndexState(): MutableIntState = mutableIntStateOf(0)

/**
 * Blank or unparsable text counts as zero. Only an amount above zero returns true, so "0" and
 * "0.00" give false.
 */
private fun isAmountPositive(state: MutableState<D>): Boolean {
    if (getAmount(state).b().isNotBlank()) {
        val decimal = getAmount(state).b().toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (decimal > BigDecimal.ZERO) {
            return true
        }
    }
    return false
}

private fun getAmount(state: MutableState<D>): D = state.value

// Normalizes the typed amount: comma becomes a point, other characters are dropped,
// a leading zero is added before a bare point or removed from the integer part.
private fun updateAmountInput(state: MutableState<D>, input: D) {
    val normalized = input.b().replace(",", ".")
    val builder = StringBuilder()
    for (c in normalized) {
        if (c.isDigit() || c == '.') {
            builder.append(c)
        }
    }
    val filtered = builder.toString()
    // split always returns at least one element, so list[0] exists even for empty input.
    val list = filtered.split(".")
    // More than one point rejects the edit outright and keeps the previous amount, since the text
    // could not be split into integer and fraction parts.
    if (filtered.count { it == '.' } > 1) return
    val updated = when {
        // A bare leading point gets a zero in front, so ".5" becomes "0.5". The selection moves
        // right by one to stay after the typed character.
        list.size == 2 && list[0].isBlank() -> D.a(
            input,
            "0$filtered",
            androidx.compose.d.x.X.a(
                androidx.compose.d.x.W.a(input.c()) + 1,
                androidx.compose.d.x.W.b(input.c()) + 1
            ),
            null,
            4
        )

        // Only one leading zero is removed per edit, so "05" becomes "5" and the selection moves
        // left by one. "0.5" is kept because its integer part is a single digit.
        list[0].length > 1 && list[0].startsWith("0") -> D.a(
            input,
            filtered.drop(1),
            androidx.compose.d.x.X.a(
                androidx.compose.d.x.W.a(input.c()) - 1,
                androidx.compose.d.x.W.b(input.c()) - 1
            ),
            null,
            4
        )

        else -> {
            val fraction = if (list.size > 1) list[1] else ""
            // At most 6 integer digits and 2 fraction digits are allowed: "1234567" or "1.234" is
            // rejected and the previous value stays.
            if (fraction.length > 2 || list[0].length > 6) return
            // Keeps the filtered text but passes a fresh selection value instead of the one typed.
            D.a(input, filtered, 0L, null, 6)
        }
    }
    state.value = updated
}

private fun getFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun toggleFlag(state: MutableState<Boolean>, expanded: Boolean) {
    setFlag(state, !getFlag(state))
}

// Edits are ignored.
private fun ignoreInput(value: String) {
}

private fun collapseMenu(state: MutableState<Boolean>) {
    setFlag(state, false)
}

private fun getIndex(state: MutableIntState): Int = state.intValue

@Composable
private fun paymentSelector(
    list: List<EFT>,
    expandedState: MutableState<Boolean>,
    indexState: MutableIntState,
    scope: aq,
    composer: Composer,
    changed: Int
) {
    // When the caller has not marked the scope argument, its change is checked here. Bit 8 chooses
    // instance comparison. The result feeds the flags passed to the dropdown below.
    var dirty = changed
    if ((changed and 6) == 0) {
        val scopeChanged =
            if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
        dirty = changed or (if (scopeChanged) 4 else 2)
    }
    // The list must be non-empty and the stored index within its bounds, or this lookup throws.
    val description = list[getIndex(indexState)].description
    val anchorModifier = scope.a(q_2.b, androidx.compose.material3.ap.b(), true)
    val trailingIcon = ComposableLambdaKt.rememberComposableLambda(
        -1169425661,
        true,
        { c: Composer, flags: Int -> paymentToggle(expandedState, c, flags) },
        composer,
        54
    )
    // Edits are discarded, so the field only ever shows the description chosen from the menu.
    bs.a(
        description,
        { given: String -> ignoreInput(given) },
        anchorModifier,
        false,
        true,
        null,
        AppLambdas.paymentMethodLabel(),
        null,
        null,
        trailingIcon,
        null,
        null,
        null,
        false,
        null,
        null,
        null,
        true,
        0,
        0,
        null,
        null,
        null,
        composer,
        806903856,
        12582912,
        0,
        8256936
    )
    val menuContent = ComposableLambdaKt.rememberComposableLambda(
        1543863404,
        true,
        { menuScope: s, c: Composer, flags: Int -> paymentItems(list, indexState, expandedState, menuScope, c, flags) },
        composer,
        54
    )
    MyExposedDropdownMenu(
        scope, getFlag(expandedState), { collapseMenu(expandedState) }, scope.a(q_2.b, true), false, null,
        0L, 0f, 0f, null, menuContent, composer,
        0 or (0xe and dirty), 6, 504
    )
}

@Composable
private fun paymentToggle(expandedState: MutableState<Boolean>, composer: Composer, changed: Int) {
    `as`.a.a(getFlag(expandedState), null, composer, 0, 2)
}

@Composable
private fun paymentItems(
    list: List<EFT>,
    indexState: MutableIntState,
    expandedState: MutableState<Boolean>,
    scope: s,
    composer: Composer,
    changed: Int
) {
    for (index in 0 until list.size) {
        val composableLambda = ComposableLambdaKt.rememberComposableLambda(
            -1489978246,
            true,
            { c: Composer, flags: Int -> paymentItemLabel(list, index, c, flags) },
            composer,
            54
        )
        ca.a(composableLambda, {
            // Each item captures its own index, so a click stores that entry and closes the menu.
            selectIndex(index, indexState, expandedState)
        }, null, null, null, false, null, null, null, composer, 0x00000006, 0x000001fc)
    }
}

@Composable
private fun paymentItemLabel(list: List<EFT>, index: Int, composer: Composer, changed: Int) {
    cF.a(
        list[index].description, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 0, 0, 262142
    )
}

/**
 * The index is stored before the menu collapses, so the field shows the new description once the
 * menu is gone.
 */
private fun selectIndex(index: Int, indexState: MutableIntState, expandedState: MutableState<Boolean>) {
    indexState.intValue = index
    setFlag(expandedState, false)
}

@Composable
private fun prepaymentDialogContent(
    onConfirm: (String, Int) -> Unit,
    amountState: MutableState<D>,
    indexState: MutableIntState,
    enabledState: State<Boolean>,
    composer: Composer,
    changed: Int
) {
    // The button stays disabled while enabledState is false, so confirmation cannot fire then.
    ActionButton(
        {
            confirmSelection(onConfirm, amountState, indexState)
        },
        null,
        enabledState.value,
        null,
        AppLambdas.confirmButtonContent(),
        composer,
        0x00006000,
        10
    )
}

private fun confirmSelection(
    onConfirm: (String, Int) -> Unit,
    amountState: MutableState<D>,
    indexState: MutableIntState
) {
    // The amount is passed as raw text. Any positivity check happens only through the button's
    // enabled state.
    onConfirm(getAmount(amountState).b(), getIndex(indexState))
}
