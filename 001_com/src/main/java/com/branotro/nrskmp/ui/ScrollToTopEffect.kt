package com.branotro.nrskmp.ui

import androidx.compose.d.g.A
import androidx.compose.d.g.a

/**
 * Unlike scrollToTopWhenVisible, this calls a() with no condition.
 */
internal suspend fun A.scrollToTopEffect() {
    a()
}
