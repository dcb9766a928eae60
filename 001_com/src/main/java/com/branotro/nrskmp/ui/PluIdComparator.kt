/*
 * Orders PluWithDepartment values by ascending id, comparing the ids with compareValues.
 */
package com.branotro.nrskmp.ui

import com.branotro.nrskmp.core.models.dataClasses.PluWithDepartment

private class PluIdComparator<T> : Comparator<PluWithDepartment> {
    override fun compare(a: PluWithDepartment, b: PluWithDepartment): Int {
        return compareValues(a.id, b.id)
    }
}
