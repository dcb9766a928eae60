// Shrunk names of AndroidX Lifecycle (androidx.lifecycle) that the shipped build's shrinker gave;
// each hands on to the served library. Only the members and call shapes the project's files use.
package androidx.d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** ViewModelKt. */
object B {
    /** viewModel.viewModelScope. */
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
