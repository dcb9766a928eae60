package com.branotro.nrskmp.ui

import androidx.compose.c.a.a_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.resources.Res
import app.resources.couponIcon
import org.jetbrains.a.a.i

@Composable
internal fun DiscountOptionIcon(index: Int) {
    // Index 0 pairs with the clear button in CouponAction; any other index shows the coupon icon.
    if (index == 0) {
        Icon(androidx.compose.c.a.b.l.a(a_2.b.a), null)
    } else {
        Icon(i.b(Res.drawable.couponIcon, currentComposer, 0), null)
    }
}
