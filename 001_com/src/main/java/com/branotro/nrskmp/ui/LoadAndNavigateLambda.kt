/*
 * Looks up a name for the current text field content through the view model, then either stores it
 * in the result state or leaves the screen.
 */
package com.branotro.nrskmp.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.d.x.b.b
import androidx.compose.runtime.MutableState
import com.branotro.nrskmp.core.pricing.ShellViewModel
import com.branotro.nrskmp.navigation.DestinationBackStack
import kotlinx.coroutines.CoroutineScope

internal class LoadAndNavigateLambda(
    private val repository: ShellViewModel,
    private val navigator: DestinationBackStack,
    private val state: MutableState<TextFieldValue>,
    private val result: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. The let block returns Unit, not null, so navigateBack runs
     * only when lookupName returns null, and then the result keeps its earlier value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Store the looked-up name, or leave the screen when there is none.
        repository.lookupName(state.value.b())?.let { result.value = it } ?: navigator.navigateBack()
    }
}
