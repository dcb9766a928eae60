// Shrunk names of navigation3 runtime (androidx.navigation3.runtime) that the shipped build's
// shrinker gave; each hands on to the stand-in in stubs/.../navigation3/runtime. Only the members
// and call shapes the project's files use.
package androidx.e.a

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import kotlin.reflect.KClass

/** EntryProviderScope (built with its fallback for unknown keys). */
typealias d<T> = EntryProviderScope<T>

/** EntryProviderScope.addEntryProvider(clazz, clazzContentKey, metadata, content). */
fun <T : Any, K : T> EntryProviderScope<T>.a(
    clazz: KClass<K>,
    clazzContentKey: (K) -> Any,
    metadata: Map<String, Any>,
    content: @Composable (K) -> Unit,
) = addEntryProvider(clazz, clazzContentKey, metadata, content)

/** EntryProviderScope.build(): the entry provider. */
fun <T : Any> EntryProviderScope<T>.a(): (T) -> NavEntry<T> = build()

/** SaveableStateHolderNavEntryDecoratorKt. */
object h {
    /** rememberSaveableStateHolderNavEntryDecorator(). */
    @Composable
    fun a(): NavEntryDecorator<Any> = rememberSaveableStateHolderNavEntryDecorator()
}
