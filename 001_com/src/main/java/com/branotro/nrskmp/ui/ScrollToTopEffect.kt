package com.branotro.nrskmp.ui

import androidx.compose.d.g.A

/**
 * Unlike scrollToTopWhenVisible, this calls a() with no condition.
 */
internal suspend fun A.scrollToTopEffect() {
    a()
}
