package com.branotro.nrskmp.components

import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders by the float stored in the lower 32 bits of the packed offset
class PositionComparator<T>: Comparator<T> {
    /**
     * Elements that are not PointOffsets throw ClassCastException. NaN sorts after every other
     * value.
     */
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p0 as PointOffsets).offset.y,
            (p1 as PointOffsets).offset.y
        )
    }
}
