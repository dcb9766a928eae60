/*
 * Orders Charts.Bar values by value, largest first, because o2's value is compared against o1's;
 * any element that is not a Charts.Bar fails the cast with ClassCastException.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.components.Charts
import java.util.Comparator
import kotlin.comparisons.compareValues

class BarValueComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Charts.Bar).value, (o1 as Charts.Bar).value)
    }
}
