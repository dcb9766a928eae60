// Stand-in for org.jetbrains.compose.material3.adaptive:adaptive-navigation3 (it needs the
// navigation3 runtime, not served for the desktop JVM): shows a list entry beside its detail, or
// beside its placeholder, in the served ListDetailPaneScaffold when the window has room for two
// panes.
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package androidx.compose.material3.adaptive.navigation3

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy

private class Placeholder(val content: @Composable ThreePaneScaffoldScope.() -> Unit)

class ListDetailSceneStrategy<T : Any>(val directive: PaneScaffoldDirective) : SceneStrategy<T> {
    override fun calculateScene(entries: List<NavEntry<T>>, onBack: () -> Unit): Scene<T>? {
        if (directive.maxHorizontalPartitions < 2) return null
        val last = entries.lastOrNull() ?: return null
        val (list, detail) = when {
            LIST_KEY in last.metadata -> last to null
            DETAIL_KEY in last.metadata ->
                (entries.getOrNull(entries.size - 2)?.takeIf { LIST_KEY in it.metadata } ?: return null) to last
            else -> return null
        }
        val placeholder = list.metadata[LIST_KEY] as Placeholder
        return Scene(listOfNotNull(list, detail)) {
            // Both panes are always Expanded and the third pane is always Hidden in this stub,
            // unlike the library's strategy, whose companion also offers an extraPane marker for
            // showing a third pane.
            ListDetailPaneScaffold(
                directive = directive,
                value = ThreePaneScaffoldValue(PaneAdaptedValue.Expanded, PaneAdaptedValue.Expanded, PaneAdaptedValue.Hidden),
                listPane = { list.Content() },
                detailPane = { if (detail != null) detail.Content() else placeholder.content(this) },
            )
        }
    }

    companion object {
        private const val LIST_KEY = "listPane"
        private const val DETAIL_KEY = "detailPane"

        fun listPane(detailPlaceholder: @Composable ThreePaneScaffoldScope.() -> Unit = {}): Map<String, Any> =
            mapOf(LIST_KEY to Placeholder(detailPlaceholder))

        fun detailPane(): Map<String, Any> = mapOf(DETAIL_KEY to Unit)
    }
}

@Composable
fun <T : Any> rememberListDetailSceneStrategy(
    directive: PaneScaffoldDirective = calculatePaneScaffoldDirective(currentWindowAdaptiveInfo()),
): ListDetailSceneStrategy<T> = remember(directive) { ListDetailSceneStrategy(directive) }
