// Stand-in for androidx.navigation3:navigation3-ui (its runtime is not served for the desktop JVM):
// shows the back stack's top scene and any overlays (dialogs) over the scene beneath; a dialog's
// dismissal goes back through onBack.
package androidx.navigation3.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy

@Composable
fun <T : Any> NavDisplay(
    backStack: List<T>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    entryDecorators: List<NavEntryDecorator<T>>,
    sceneStrategy: SceneStrategy<T> = SceneStrategy { _, _ -> null },
    entryProvider: (key: T) -> NavEntry<T>,
) {
    val entries = backStack.map { decorate(entryProvider(it), entryDecorators) }
    val shown = remember { mutableSetOf<Any>() }
    val keys = entries.map { it.contentKey }.toSet()
    DisposableEffect(keys) {
        // An entry that left the back stack is popped: its decorators drop its state.
        (shown - keys).forEach { key -> entryDecorators.forEach { it.onPop(key) } }
        shown.clear()
        shown.addAll(keys)
        onDispose {}
    }

    val overlays = mutableListOf<Scene<T>>()
    var rest = entries
    var base: Scene<T>? = null
    while (base == null && rest.isNotEmpty()) {
        val top = rest.last()
        val scene = sceneStrategy.calculateScene(rest, onBack) ?: Scene(listOf(top)) { top.Content() }
        if (scene.overlaidEntries == null) base = scene else {
            overlays += scene
            rest = scene.overlaidEntries
        }
    }
    Box(modifier) {
        base?.content?.invoke()
        overlays.asReversed().forEach { it.content() }
    }
}

private fun <T : Any> decorate(entry: NavEntry<T>, decorators: List<NavEntryDecorator<T>>): NavEntry<T> =
    decorators.foldRight(NavEntry(entry.key, entry.contentKey, entry.metadata) { key(entry.contentKey) { entry.Content() } }) {
            decorator, inner -> NavEntry(inner.key, inner.contentKey, inner.metadata) { decorator.decorate(inner) }
    }
