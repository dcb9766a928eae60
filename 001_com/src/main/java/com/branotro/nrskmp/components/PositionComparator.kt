package com.branotro.nrskmp.components

import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders by the float stored in the lower 32 bits of the packed offset
class PositionComparator<T>: Comparator<T> {
    /**
     * Elements that are not PointOffsets throw ClassCastException. NaN sorts after every other
     * value.
     */
    override fun compare(first: T, second: T): Int {
        return compareValues(
            (first as PointOffsets).offset.y,
            (second as PointOffsets).offset.y
        )
    }
}
