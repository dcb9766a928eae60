// Shrunk names of lifecycle-viewmodel-navigation3 (androidx.lifecycle.viewmodel.navigation3) that
// the shipped build's shrinker gave; each hands on to the stand-in in
// stubs/.../lifecycle/viewmodel/navigation3. Only the members and call shapes the project's files use.
package androidx.d.c.c

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntryDecorator

/** ViewModelStoreNavEntryDecoratorKt. */
object d {
    /** rememberViewModelStoreNavEntryDecorator(). */
    @Composable
    fun a(): NavEntryDecorator<Any> = rememberViewModelStoreNavEntryDecorator()
}
