// Stand-in for the scenes of androidx.navigation3 (not served for the desktop JVM): a scene shows
// one or more back-stack entries; a strategy picks the scene for the top of the stack.
package androidx.navigation3.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation3.runtime.NavEntry

/**
 * The entries a scene shows and how it draws them. An overlay (a dialog) names the entries it is
 * drawn over in [overlaidEntries]; NavDisplay shows those beneath it.
 */
class Scene<T : Any>(
    val entries: List<NavEntry<T>>,
    val overlaidEntries: List<NavEntry<T>>? = null,
    val content: @Composable () -> Unit,
)

fun interface SceneStrategy<T : Any> {
    /** The scene for the top of [entries], or null when this strategy does not apply. */
    fun calculateScene(entries: List<NavEntry<T>>, onBack: () -> Unit): Scene<T>?

    infix fun then(next: SceneStrategy<T>): SceneStrategy<T> =
        SceneStrategy { entries, onBack -> calculateScene(entries, onBack) ?: next.calculateScene(entries, onBack) }
}

/** Shows an entry marked with [dialog] in a Dialog over the entries beneath it. */
class DialogSceneStrategy<T : Any> : SceneStrategy<T> {
    override fun calculateScene(entries: List<NavEntry<T>>, onBack: () -> Unit): Scene<T>? {
        val entry = entries.lastOrNull() ?: return null
        val properties = entry.metadata[DIALOG_KEY] as? DialogProperties ?: return null
        return Scene(listOf(entry), entries.dropLast(1)) {
            Dialog(onDismissRequest = onBack, properties = properties) { entry.Content() }
        }
    }

    companion object {
        private const val DIALOG_KEY = "dialog"

        fun dialog(dialogProperties: DialogProperties = DialogProperties()): Map<String, Any> =
            mapOf(DIALOG_KEY to dialogProperties)
    }
}
