package com.branotro.nrskmp.ui

import androidx.compose.b.d.aD
import androidx.compose.b.d.aG
import androidx.compose.b.d.an
import androidx.compose.b.d.s
import androidx.compose.b.e.c_2
import androidx.compose.c.a.a_2
import androidx.compose.c.a.b.x
import androidx.compose.d.q_2
import androidx.compose.material3.aH
import androidx.compose.material3.cF
import androidx.compose.material3.co
import androidx.compose.material3.r
import androidx.compose.material3.t
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.b.d.a
import androidx.compose.d.b
import androidx.compose.d.i.d
import androidx.compose.d.x.a.f
import androidx.compose.d.x.a.g
import androidx.compose.d.x.f.d
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import app.resources.Res
import app.resources.actionIcon
import app.resources.firstColumnHeader
import app.resources.fourthColumnHeader
import app.resources.iconActionLabel
import app.resources.secondColumnHeader
import app.resources.sectionHeader
import app.resources.thirdColumnHeader
import java.util.Locale
import org.jetbrains.a.a.C
import theme.AppColors

object RetailScreenComposables {
    /**
     * Draws the same image as leadingIconLambda. The two are separate values, so changing one
     * leaves the other as it is.
     */
    val iconLambda: @Composable () -> Unit = @Composable {
        aH.a(
            androidx.compose.c.a.b.l.a(a_2.b),
            contentDescription = null
        )
    }

    // Row of an icon followed by a label
    val contentColumnLambda: @Composable (aD) -> Unit =
        { c: aD ->
            val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
            val localMap = currentComposer.currentCompositionLocalMap
            val modifier = androidx.compose.d.l.a(currentComposer, q_2.b)
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                aH.a(
                    androidx.compose.c.a.b.b.a(a_2.b),
                    contentDescription = null
                )
                cF.a(
                    C.a(Res.string.iconActionLabel)
                )
            }
        }

    /**
     * Only this icon and graphicLambda pass an explicit tint. The rest leave it to the default.
     */
    val buttonIconLambda: @Composable () -> Unit = @Composable {
        aH.a(
            androidx.compose.c.a.b.m.a(a_2.b),
            contentDescription = null,
            tint = AppColors.iconTint
        )
    }

    val textLambda: @Composable () -> Unit = @Composable {
        aH.a(
            x.a(a_2.b),
            contentDescription = null
        )
    }

    val titleLambda: @Composable () -> Unit = @Composable {
        aH.a(
            org.jetbrains.a.a.i.b(
                Res.drawable.actionIcon
            ),
            contentDescription = null
        )
    }

    // Header row: one weighted column followed by three fixed-width columns
    val detailsColumnLambda: @Composable () -> Unit = @Composable {
        // The 5.0f horizontal inset matches the one in toUpperTextLambda, so header text and the
        // item label sit at the same inset.
        val rowModifier = an.a(aG.a(q_2.b), horizontal = androidx.compose.d.y.g(5.0f))
        // Read before the row is emitted, because the hash depends on this call's position in the
        // composition.
        val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
        val localMap = currentComposer.currentCompositionLocalMap
        val modifier = androidx.compose.d.l.a(currentComposer, rowModifier)
        Row(modifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
            val scope: aD = this
            cF.a(
                C.a(Res.string.firstColumnHeader),
                with(scope) { q_2.b.a(1.0f) },
                fontWeight = androidx.compose.d.x.a.s.g()
            )
            // The three trailing headers must keep the same 90.0f width, weight and alignment, or
            // their text stops lining up. The first header takes no fixed width.
            cF.a(
                C.a(Res.string.secondColumnHeader),
                aG.a(q_2.b, androidx.compose.d.y.g(90.0f)),
                fontWeight = androidx.compose.d.x.a.s.f(),
                textAlign = androidx.compose.d.x.f.h.d()
            )
            cF.a(
                C.a(Res.string.thirdColumnHeader),
                aG.a(q_2.b, androidx.compose.d.y.g(90.0f)),
                fontWeight = androidx.compose.d.x.a.s.f(),
                textAlign = androidx.compose.d.x.f.h.d()
            )
            cF.a(
                C.a(Res.string.fourthColumnHeader),
                aG.a(q_2.b, androidx.compose.d.y.g(90.0f)),
                fontWeight = androidx.compose.d.x.a.s.f(),
                textAlign = androidx.compose.d.x.f.h.d()
            )
        }
    }

    val graphicLambda: @Composable () -> Unit = @Composable {
        aH.a(
            androidx.compose.c.a.a.a.b.a(a_2.a.a_3),
            contentDescription = null,
            tint = androidx.compose.d.i.l.d()
        )
    }

    val leadingIconLambda: @Composable () -> Unit = @Composable {
        aH.a(
            androidx.compose.c.a.b.l.a(a_2.b),
            contentDescription = null
        )
    }

    // Box holding the upper-cased item label
    private val toUpperTextLambda: @Composable (s) -> Unit =
        { s1: s ->
            val boxModifier = an.a(
                aG.a(q_2.b),
                horizontal = androidx.compose.d.y.g(5.0f),
                vertical = androidx.compose.d.y.g(8.0f)
            )
            val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
            val localMap = currentComposer.currentCompositionLocalMap
            val modifier = androidx.compose.d.l.a(currentComposer, boxModifier)
            Box(modifier, Alignment.Center) {
                // Locale.ROOT keeps the upper-casing the same on every device; under a locale such
                // as Turkish, a lower-case "i" would become a dotted capital instead of "I".
                cF.a(
                    C.a(Res.string.sectionHeader).uppercase(Locale.ROOT),
                    fontWeight = androidx.compose.d.x.a.s.g()
                )
            }
        }

    /**
     * toUpperTextLambda is private to this object and is passed only here.
     */
    private val tabIndicatorLambda: @Composable () -> Unit = @Composable {
        t.a(
            an.a(q_2.b, vertical = androidx.compose.d.y.g(2.0f)),
            colors = r.b(
                AppColors.cardContainer,
                androidx.compose.d.i.l.d()
            ),
            content = toUpperTextLambda
        )
    }

    /**
     * Both arguments are ignored, so every call draws the same content whatever index it gets.
     */
    val sliderLambda: @Composable (c_2, Int) -> Unit =
        { _: c_2, _: Int ->
            co.a(content = tabIndicatorLambda)
        }
}
