// Shrunk names of navigation3 UI (androidx.navigation3.ui) that the shipped build's shrinker gave;
// each hands on to the stand-in in stubs/.../navigation3/ui. Only the members and call shapes the
// project's files use.
package androidx.e.c

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.ui.NavDisplay

/** NavDisplayKt. */
object b {
    /** NavDisplay(backStack, modifier, onBack, entryDecorators, sceneStrategy, entryProvider). */
    @Composable
    fun <T : Any> a(
        backStack: List<T>,
        modifier: Modifier,
        onBack: () -> Unit,
        entryDecorators: List<NavEntryDecorator<T>>,
        sceneStrategy: SceneStrategy<T>,
        entryProvider: (T) -> NavEntry<T>,
    ) = NavDisplay(backStack, modifier, onBack, entryDecorators, sceneStrategy, entryProvider)
}
