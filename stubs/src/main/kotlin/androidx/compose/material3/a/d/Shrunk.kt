// Shrunk names of Material 3 adaptive navigation3 (androidx.compose.material3.adaptive.navigation3)
// that the shipped build's shrinker gave; each hands on to the stand-in in
// stubs/.../material3/adaptive/navigation3. Only the members and call shapes the project's files use.
package androidx.compose.material3.a.d

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import androidx.compose.runtime.Composable

/** ListDetailSceneStrategy<Any> (the shell's back stack holds any key). */
typealias c_2 = ListDetailSceneStrategy<Any>

/** ListDetailSceneStrategy.directive. */
fun ListDetailSceneStrategy<*>.a(): PaneScaffoldDirective = directive

/** ListDetailSceneStrategy's Companion. */
val ListDetailSceneStrategy.Companion.a: ListDetailSceneStrategy.Companion get() = this

/** ListDetailSceneStrategy.listPane(detailPlaceholder). */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun ListDetailSceneStrategy.Companion.a(detailPlaceholder: @Composable ThreePaneScaffoldScope.() -> Unit): Map<String, Any> =
    listPane(detailPlaceholder)

/** ListDetailSceneStrategy.detailPane(). */
fun ListDetailSceneStrategy.Companion.a(): Map<String, Any> = detailPane()
