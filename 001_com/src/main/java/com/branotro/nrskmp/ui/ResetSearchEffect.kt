/*
 * Clears the search text, then marks the search as not expanded.
 */
package com.branotro.nrskmp.ui

import androidx.compose.runtime.MutableState

internal suspend fun resetSearchEffect(
    searchText: MutableState<String>,
    searchExpanded: MutableState<Boolean>
) {
    searchText.value = ""
    searchExpanded.value = false
}
