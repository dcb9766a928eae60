// Stand-in for androidx.navigation3:navigation3-runtime (not served for the desktop JVM): the
// entries, the entry provider and the saveable-state decorator that ui/AppKt.4.kt uses.
package androidx.navigation3.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import kotlin.reflect.KClass

/** One back-stack key with the content that shows it and the metadata scene strategies read. */
class NavEntry<T : Any>(
    val key: T,
    val contentKey: Any = key.toString(),
    val metadata: Map<String, Any> = emptyMap(),
    private val content: @Composable (T) -> Unit,
) {
    @Composable
    fun Content() = content(key)
}

/** Wraps an entry's content; [onPop] runs with the content key once the entry leaves the stack. */
open class NavEntryDecorator<T : Any>(
    val onPop: (contentKey: Any) -> Unit = {},
    val decorate: @Composable (entry: NavEntry<T>) -> Unit,
)

class EntryProviderScope<T : Any>(private val fallback: (T) -> NavEntry<T>) {
    private val providers = mutableMapOf<KClass<*>, (T) -> NavEntry<T>>()

    @Suppress("UNCHECKED_CAST")
    fun <K : T> addEntryProvider(
        clazz: KClass<K>,
        clazzContentKey: (K) -> Any = { it.toString() },
        metadata: Map<String, Any> = emptyMap(),
        content: @Composable (K) -> Unit,
    ) {
        providers[clazz] = { key -> NavEntry(key as K, clazzContentKey(key), metadata, content) as NavEntry<T> }
    }

    inline fun <reified K : T> entry(
        noinline clazzContentKey: (K) -> Any = { it.toString() },
        metadata: Map<String, Any> = emptyMap(),
        noinline content: @Composable (K) -> Unit,
    ) = addEntryProvider(K::class, clazzContentKey, metadata, content)

    fun build(): (T) -> NavEntry<T> = { key -> providers[key::class]?.invoke(key) ?: fallback(key) }
}

fun <T : Any> entryProvider(
    fallback: (T) -> NavEntry<T> = { error("Unknown key: $it") },
    builder: EntryProviderScope<T>.() -> Unit,
): (T) -> NavEntry<T> = EntryProviderScope(fallback).apply(builder).build()

/** Keeps each entry's rememberSaveable state while it stays on the back stack. */
@Composable
fun rememberSaveableStateHolderNavEntryDecorator(
    holder: SaveableStateHolder = rememberSaveableStateHolder(),
): NavEntryDecorator<Any> = remember(holder) {
    NavEntryDecorator(onPop = { holder.removeState(it) }) { entry ->
        holder.SaveableStateProvider(entry.contentKey) { entry.Content() }
    }
}
