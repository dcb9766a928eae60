// Stand-in for androidx.lifecycle:lifecycle-viewmodel-navigation3 (not served for the desktop JVM):
// gives each back-stack entry its own ViewModelStore, cleared when the entry is popped.
package androidx.lifecycle.viewmodel.navigation3

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntryDecorator

@Composable
fun rememberViewModelStoreNavEntryDecorator(): NavEntryDecorator<Any> = remember {
    val stores = mutableMapOf<Any, ViewModelStore>()
    NavEntryDecorator(onPop = { stores.remove(it)?.clear() }) { entry ->
        val owner = remember(entry.contentKey) {
            object : ViewModelStoreOwner {
                override val viewModelStore = stores.getOrPut(entry.contentKey) { ViewModelStore() }
            }
        }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { entry.Content() }
    }
}
