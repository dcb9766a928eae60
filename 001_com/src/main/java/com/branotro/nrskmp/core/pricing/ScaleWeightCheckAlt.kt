package com.branotro.nrskmp.core.pricing

import com.branotro.nrskmp.core.models.dataClasses.ScaleWeight

/**
 * A missing reading counts as not stable.
 */
internal fun scaleWeightCheckAlt(weight: ScaleWeight?): Boolean {
    // The elvis fallback makes the result non-null for every caller.
    return weight?.isStable ?: false
}
