/*
 * Keeps one reusable composable content lambda for each piece of fixed UI: dialog and button
 * labels read from string resources, several icons, a four-column table heading and a section
 * heading. Each field pairs a private body function with an integer key, and the same key appears
 * on that body's FunctionKeyMeta annotation. Every body first asks the composer, from its changed
 * bits, whether it must run. If not, it calls skipToGroupEnd so the previous output stays in
 * place. The section heading is layered: stickyHeader composes sectionHeaderCardContent, whose
 * body composes sectionHeaderBoxContent, so the two private fields are reached only through
 * stickyHeaderContent.
 */
package com.branotro.nrskmp.composables

import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.foundation.layout.RowScope
import androidx.compose.b.d.aG
import androidx.compose.b.d.an
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.c.a.b.P
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.ui.Modifier
import androidx.compose.material3.aH
import androidx.compose.material3.cF
import androidx.compose.material3.co
import androidx.compose.material3.r
import androidx.compose.material3.t
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.FunctionKeyMeta
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import app.resources.Res
import app.resources.actionIcon
import app.resources.confirmLabel
import app.resources.dialogMessage
import app.resources.dialogTitleLabel
import app.resources.dismissLabel
import app.resources.firstColumnHeader
import app.resources.fourthColumnHeader
import app.resources.iconActionLabel
import app.resources.secondColumnHeader
import app.resources.sectionHeader
import app.resources.thirdColumnHeader
import java.util.Locale
import org.jetbrains.compose.resources.stringResource
import theme.AppColors
import androidx.compose.d.a
import androidx.compose.ui.Alignment
import androidx.compose.d.e
import androidx.compose.d.k
import androidx.compose.d.y.c
import androidx.compose.d.i.d
import androidx.compose.ui.graphics.Color
import androidx.compose.d.x.a.f
import androidx.compose.d.x.a.g
import androidx.compose.d.x.f.d
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.resources.painterResource

/**
 * Holds one shared instance per content lambda. None of them captures outer state, so a single
 * instance serves every call site and every recomposition instead of a new lambda being allocated
 * each time. The lambdas that take a scope are handed on through a plain lambda of their own arity:
 * Kotlin's cast to a function type checks the arity, and the runtime's lambda class reports two.
 */
object ComposableSingletonsRetailScreenKt {
    /**
     * The composableLambdaInstance that the fields call: each field's lambda is a composable
     * literal, which the compiler has already made the runtime's composable lambda, so that lambda
     * is the instance. Wrapping it again would hand the runtime a lambda of its own class, whose
     * arity it cannot check.
     */
    private fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        block as ComposableLambda

    @JvmStatic
    val confirmButtonContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(131578019,
            false, @Composable { scope: RowScope -> confirmButtonText(scope, currentComposer, 0) })
            .let { lambda -> { scope, composer, changed -> lambda(scope, composer, changed) } }

    /**
     * Same shape as confirmButtonContent, under key 375114882; the body differs only in using the
     * dismissLabel resource.
     */
    @JvmStatic
    val dismissButtonContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(375114882,
            false, @Composable { scope: RowScope -> dismissButtonText(scope, currentComposer, 0) })
            .let { lambda -> { scope, composer, changed -> lambda(scope, composer, changed) } }

    /**
     * Key 1535021613 links this field to dialogTitleText; with no scope argument the instance is
     * cast directly rather than wrapped in a forwarding lambda.
     */
    @JvmStatic
    val dialogTitleContent: Function2<Composer, Int, Unit> = composableLambdaInstance(1535021613,
            false, @Composable { dialogTitleText(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Key 1778558476 links this field to dialogIcon, which hands an ImageVector and Color.Yellow
     * to aH.a.
     */
    @JvmStatic
    val dialogIconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(1778558476,
            false, @Composable { dialogIcon(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Negative keys are ordinary Int values and must match the body's FunctionKeyMeta key exactly,
     * so keep the sign when editing either place.
     */
    @JvmStatic
    val dialogTextContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-2029335094,
            false, @Composable { dialogMessageText(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * clearDiscountIconCopyContent further down has an identical body under a different key, so
     * the two fields are not interchangeable as composition groups.
     */
    @JvmStatic
    val clearDiscountIconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-693527698,
            false, @Composable { clearDiscountIcon(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Its body nests its own Row inside whatever RowScope it receives, so the inner Row lays out
     * the icon and label.
     */
    @JvmStatic
    val iconLabelButtonContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1767935584,
            false, @Composable { scope: RowScope -> iconLabelRow(scope, currentComposer, 0) })
            .let { lambda -> { scope, composer, changed -> lambda(scope, composer, changed) } }

    /**
     * Body tintedIcon takes its tint from AppColors.iconTint, so changing that theme value changes
     * this icon without touching the field.
     */
    @JvmStatic
    val tintedIconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-1216011327,
            false, @Composable { tintedIcon(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Body inventoryIcon uses the Material Icons.Filled.Inventory vector directly.
     */
    @JvmStatic
    val inventoryIconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-395840388,
            false, @Composable { inventoryIcon(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Body drawableIcon loads Res.drawable.actionIcon through painterResource instead of using an
     * ImageVector.
     */
    @JvmStatic
    val drawableIconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-463617430,
            false, @Composable { drawableIcon(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Four header cells in one Row; tableHeaderRow shows how the first cell takes the width the
     * others leave.
     */
    @JvmStatic
    val tableHeaderRowContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-1945907685,
            false, @Composable { tableHeaderRow(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Body mirroredIcon uses an auto-mirrored arrow, which is flipped horizontally in
     * right-to-left layouts.
     */
    @JvmStatic
    val mirroredIconContent: Function2<Composer, Int, Unit> = composableLambdaInstance(1074882216,
            false, @Composable { mirroredIcon(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Its own instance with its own key, so changing clearDiscountIconContent leaves this icon
     * unchanged and the reverse.
     */
    @JvmStatic
    val clearDiscountIconCopyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(197191587,
            false, @Composable { clearDiscountIconCopy(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Private: read only by sectionHeaderCard, which passes it to t.a as ColumnScope content. The
     * bodies read these fields only at composition time, after the object is fully initialised, so
     * their declaration order relative to stickyHeaderContent does not matter.
     */
    private val sectionHeaderBoxContent: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(384532280,
            false, @Composable { scope: ColumnScope -> sectionHeaderBox(scope, currentComposer, 0) })
            .let { lambda -> { scope, composer, changed -> lambda(scope, composer, changed) } }

    /**
     * Private: read only by stickyHeader, which passes it to co.a as the eighth argument.
     */
    private val sectionHeaderCardContent: Function2<Composer, Int, Unit> = composableLambdaInstance(-864406125,
            false, @Composable { sectionHeaderCard(currentComposer, 0) })
            as Function2<Composer, Int, Unit>

    /**
     * Entry point of the section-heading chain. Its four-parameter shape carries a LazyItemScope
     * and an Int index ahead of the Composer and changed bits, and the wrapper forwards all four
     * unchanged.
     */
    @JvmStatic
    val stickyHeaderContent: Function4<LazyItemScope, Int, Composer, Int, Unit> =
            composableLambdaInstance(-171377160, false,
                    @Composable { itemScope: LazyItemScope, index: Int ->
                        stickyHeader(itemScope, index, currentComposer, 0)
                    }).let { lambda -> { itemScope, index, composer, changed -> lambda(itemScope, index, composer, changed) } }

    /**
     * Body of confirmButtonContent; the key in FunctionKeyMeta is the same number passed when the
     * field was built.
     */
    @FunctionKeyMeta(key = 131578019, startOffset = 11270, endOffset = 11358)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun confirmButtonText(scope: RowScope, composer: Composer, changed: Int) {
        // 0x11 keeps bits 0 and 4 of changed. Example: changed = 16 gives 16 and 0x11 = 16, so the
        // first argument is false and the composer decides from its own state whether to skip.
        // changed = 17 gives 17, so the first argument is true and the body runs. Bit 0 is also
        // passed separately as the second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // traceEventStart runs only while a trace is recording, so the key and label string
            // cost nothing otherwise.
            if (isTraceInProgress()) {
                traceEventStart(131578019, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$131578019.<anonymous> (RetailScreen.kt:236)")
            }
            // stringResource is looked up inside composition on each executing run, so the label
            // follows the resource environment in effect. cF.a receives it as its first argument,
            // with the composer near the end.
            cF.a(stringResource(Res.string.confirmLabel), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            if (isTraceInProgress()) {
            }
        } else {
            // Skipping leaves this group's earlier output in place; nothing above runs, so the
            // label is not looked up again.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of dismissButtonContent, with the same structure as confirmButtonText.
     */
    @FunctionKeyMeta(key = 375114882, startOffset = 11566, endOffset = 11651)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun dismissButtonText(scope: RowScope, composer: Composer, changed: Int) {
        // Same 0x11 against 16 test as confirmButtonText, since this body also takes a scope as
        // its first parameter.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(375114882, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$375114882.<anonymous> (RetailScreen.kt:244)")
            }
            // Only the resource differs from confirmButtonText: Res.string.dismissLabel.
            cF.a(stringResource(Res.string.dismissLabel), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of dialogTitleContent; bodies without a scope use the narrower changed test below.
     */
    @FunctionKeyMeta(key = 1535021613, startOffset = 11788, endOffset = 11840)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun dialogTitleText(composer: Composer, changed: Int) {
        // With no scope argument the mask is 3 (bits 0 and 1) and the skip value is 2. Example:
        // changed = 2 gives 2 and 3 = 2, so the first argument is false. changed = 3 gives 3, so
        // the first argument is true and bit 0 is 1.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1535021613, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$1535021613.<anonymous> (RetailScreen.kt:249)")
            }
            // Label from Res.string.dialogTitleLabel; every other argument matches the dialog
            // message call.
            cF.a(stringResource(Res.string.dialogTitleLabel), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = 1778558476, startOffset = 11704, endOffset = 11766)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun dialogIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1778558476, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$1778558476.<anonymous> (RetailScreen.kt:248)")
            }
            // P.a is applied to Icons.Filled to get the ImageVector, and Color.Yellow is passed to
            // aH.a together with it.
            val icon: ImageVector = P.a(Icons.Filled)
            aH.a(icon, null, null, Color.Yellow, composer, 3120, 4)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = -2029335094, startOffset = 11864, endOffset = 11923)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun dialogMessageText(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-2029335094, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-2029335094.<anonymous> (RetailScreen.kt:250)")
            }
            // Res.string.dialogMessage is resolved on each executing run, like the other labels.
            cF.a(stringResource(Res.string.dialogMessage), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of clearDiscountIconContent. clearDiscountIconCopy repeats it line for line, so an edit
     * here needs the same edit there to keep the two icons alike.
     */
    @FunctionKeyMeta(key = -693527698, startOffset = 14461, endOffset = 14503)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun clearDiscountIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-693527698, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-693527698.<anonymous> (RetailScreen.kt:297)")
            }
            // Passes the vector from androidx.compose.c.a.b.l.a(Icons.Filled), with 0L where
            // dialogIcon passes a Color.
            aH.a(androidx.compose.c.a.b.l.a(Icons.Filled), null, null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of iconLabelButtonContent. Unlike the other scope bodies, it creates a layout node of
     * its own.
     */
    @FunctionKeyMeta(key = -1767935584, startOffset = 15669, endOffset = 15940)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun iconLabelRow(scope: RowScope, composer: Composer, changed: Int) {
        // Scope lambda, so the 0x11 against 16 test applies here too.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1767935584, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-1767935584.<anonymous> (RetailScreen.kt:322)")
            }
            // Row of the icon and the label
            val verticalAlignment = Alignment.CenterVertically
            // Plain Modifier: the Row gets no sizing or padding here, only vertical centring.
            val modifier: Modifier = Modifier
            // The key hash and composition locals are read before the row is emitted, so they
            // describe this call's position rather than one of its children.
            val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = androidx.compose.d.l.a(composer, modifier)
            // The icon and the label are emitted inside the row's content, which is what places
            // them in the row.
            Row(materializedModifier, verticalAlignment = verticalAlignment) {
                // Icon first, then label, so the icon sits at the start of the row in the layout
                // direction.
                aH.a(androidx.compose.c.a.b.b.a(Icons.Filled), null, null, 0L, composer, 48, 12)
                // Label from Res.string.iconActionLabel, centred vertically against the icon by
                // the Row's alignment.
                cF.a(stringResource(Res.string.iconActionLabel), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            }
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = -1216011327, startOffset = 18835, endOffset = 19125)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun tintedIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1216011327, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-1216011327.<anonymous> (RetailScreen.kt:374)")
            }
            // Where inventoryIcon passes 0L, this call passes AppColors.iconTint in the same
            // argument position.
            aH.a(androidx.compose.c.a.b.m.a(Icons.Filled), null, null, AppColors.iconTint, composer, 3120, 4)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = -395840388, startOffset = 19763, endOffset = 19800)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun inventoryIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-395840388, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-395840388.<anonymous> (RetailScreen.kt:389)")
            }
            // Icons.Filled.Inventory is read as a property rather than produced by a helper call
            // on Icons.Filled.
            aH.a(Icons.Filled.Inventory, null, null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = -463617430, startOffset = 20233, endOffset = 20295)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun drawableIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-463617430, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-463617430.<anonymous> (RetailScreen.kt:396)")
            }
            // painterResource resolves Res.drawable.actionIcon within composition and returns a
            // painter, which is what aH.a receives here in place of an ImageVector.
            aH.a(painterResource(Res.drawable.actionIcon), null, null, 0L, composer, 48,
                    12)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of tableHeaderRowContent, the one body that emits four labels in a single row.
     */
    @FunctionKeyMeta(key = -1945907685, startOffset = 22507, endOffset = 23229)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun tableHeaderRow(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1945907685, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-1945907685.<anonymous> (RetailScreen.kt:445)")
            }
            val modifier: Modifier = an.a(aG.a(Modifier, 0.0f, 1), Dp.c(5.0f), 0.0f, 2)
            // Because the first cell is weighted, it takes all the space that remains, so
            // SpaceBetween has no leftover width to spread between the cells.
            val horizontalArrangement = Arrangement.SpaceBetween
            val verticalAlignment = Alignment.a.k()
            val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = androidx.compose.d.l.a(composer, modifier)
            // The row closes after all four headers have been emitted.
            Row(materializedModifier, horizontalArrangement, verticalAlignment) {
                // this is the RowScope of the Row content; naming it lets with(rowScope) reach
                // Modifier.weight, which exists only on RowScope.
                val rowScope: RowScope = this
                // First column takes the remaining width, the other three are fixed-width and end-aligned
                val firstHeader: String = stringResource(Res.string.firstColumnHeader)
                // Weighted children are measured after the unweighted ones, so the first header
                // gets whatever width the other three leave. Weight 1.0f is the only weight, so it
                // takes all of that width.
                val weightedModifier: Modifier = with(rowScope) { Modifier.weight(1.0f) }
                cF.a(firstHeader, weightedModifier, 0L, null, 0L, null, FontWeight.g(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262076)
                // The second, third and fourth cells repeat one pattern: each creates its own
                // width Modifier and FontWeight value, and they differ only in the string
                // resource.
                val secondHeader: String = stringResource(Res.string.secondColumnHeader)
                val secondWidth: Modifier = aG.a(Modifier, Dp.c(90.0f))
                val secondWeight: FontWeight = FontWeight.f()
                cF.a(secondHeader, secondWidth, 0L, null, 0L, null, secondWeight, null, 0L, null,
                        TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null,
                        composer, 1572912, 0, 261052)
                val thirdHeader: String = stringResource(Res.string.thirdColumnHeader)
                val thirdWidth: Modifier = aG.a(Modifier, Dp.c(90.0f))
                val thirdWeight: FontWeight = FontWeight.f()
                cF.a(thirdHeader, thirdWidth, 0L, null, 0L, null, thirdWeight, null, 0L, null,
                        TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null,
                        composer, 1572912, 0, 261052)
                // Last cell; adding a fifth column means another block like this one, and the
                // first cell's weighted width shrinks to make room.
                val fourthHeader: String = stringResource(Res.string.fourthColumnHeader)
                val fourthWidth: Modifier = aG.a(Modifier, Dp.c(90.0f))
                val fourthWeight: FontWeight = FontWeight.f()
                cF.a(fourthHeader, fourthWidth, 0L, null, 0L, null, fourthWeight, null, 0L, null,
                        TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null,
                        composer, 1572912, 0, 261052)
            }
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = 1074882216, startOffset = 24795, endOffset = 24904)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun mirroredIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1074882216, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$1074882216.<anonymous> (RetailScreen.kt:472)")
            }
            // AutoMirrored variant: in a right-to-left layout the arrow is drawn flipped, so it
            // points along the reading direction.
            val icon: ImageVector = Icons.AutoMirrored.Filled.ArrowForward
            aH.a(icon, null, null, Color.d(), composer, 3120, 4)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @FunctionKeyMeta(key = 197191587, startOffset = 33407, endOffset = 33449)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun clearDiscountIconCopy(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(197191587, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$197191587.<anonymous> (RetailScreen.kt:594)")
            }
            // The body is the same as clearDiscountIcon, but this is a separate instance with its own key,
            // so the two call sites keep separate groups.
            aH.a(androidx.compose.c.a.b.l.a(Icons.Filled), null, null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of sectionHeaderBoxContent and the innermost level of the section-heading chain:
     * stickyHeader calls sectionHeaderCard, which leads to this body.
     */
    @FunctionKeyMeta(key = 384532280, startOffset = 37234, endOffset = 37554)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun sectionHeaderBox(scope: ColumnScope, composer: Composer, changed: Int) {
        // ColumnScope lambda, so the 0x11 against 16 test applies.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(384532280, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$384532280.<anonymous> (RetailScreen.kt:648)")
            }
            // Box node holding the upper-cased section title
            val modifier: Modifier = an.a(aG.a(Modifier, 0.0f, 1), Dp.c(5.0f),
                    Dp.c(8.0f))
            val contentAlignment: Alignment = Alignment.a.e()
            val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier: Modifier = androidx.compose.d.l.a(composer, modifier)
            Box(materializedModifier, contentAlignment) {
                // Locale.ROOT makes the case change independent of the device locale. "i" becomes
                // "I" here, whereas a Turkish default locale would give a dotted capital. The text
                // is upper-cased after lookup, so translations need not store upper-case strings.
                val title: String = stringResource(Res.string.sectionHeader).uppercase(Locale.ROOT)
                cF.a(title, null, 0L, null, 0L, null, FontWeight.g(), null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 1572864, 0, 262078)
            }
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of sectionHeaderCardContent and the middle level of the section-heading chain.
     */
    @FunctionKeyMeta(key = -864406125, startOffset = 36957, endOffset = 37580)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun sectionHeaderCard(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-864406125, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-864406125.<anonymous> (RetailScreen.kt:644)")
            }
            val modifier: Modifier = an.a(Modifier, 0.0f, Dp.c(2.0f), 1)
            val containerColor = AppColors.cardBackground
            val contentColor = Color.White
            // r.a.b receives AppColors.cardBackground and Color.White, and its result goes to t.a
            // as the third argument. t.a also receives sectionHeaderBoxContent, so the box body
            // runs only when t.a invokes that content.
            t.a(modifier, null, r.a.b(containerColor, contentColor, 0L, 0L, composer, 54, 12), null,
                    sectionHeaderBoxContent, composer, 24582, 10)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Body of stickyHeaderContent and the top of the section-heading chain; it receives a
     * LazyItemScope and an index along with the composer.
     */
    @FunctionKeyMeta(key = -171377160, startOffset = 36923, endOffset = 37602)
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private fun stickyHeader(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // With two leading parameters the test becomes 0x81 against 128. Example: changed = 128
        // gives 128 and 0x81 = 128, so the first argument is false. changed = 129 gives 129, so
        // the first argument is true and bit 0 is 1.
        if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-171377160, changed, -1,
                        "com.branotro.nrskmp.ui.ComposableSingletons\$RetailScreenKt.lambda\$-171377160.<anonymous> (RetailScreen.kt:643)")
            }
            // sectionHeaderCardContent is a shared field rather than a new lambda, so co.a
            // receives the same object on every recomposition.
            co.a(null, null, 0L, 0L, 0.0f, 0.0f, null, sectionHeaderCardContent, composer, 12582912, 127)
            if (isTraceInProgress()) {
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
