// Shrunk names of navigation3 scenes (androidx.navigation3.scene) that the shipped build's shrinker
// gave; each hands on to the stand-in in stubs/.../navigation3/scene. Only the members and call
// shapes the project's files use.
package androidx.e.b

import androidx.compose.ui.window.DialogProperties
import androidx.navigation3.scene.DialogSceneStrategy
import androidx.navigation3.scene.SceneStrategy

/** DialogSceneStrategy<Any> (the shell's back stack holds any key). */
typealias d = DialogSceneStrategy<Any>

/** DialogSceneStrategy's Companion. */
val DialogSceneStrategy.Companion.a: DialogSceneStrategy.Companion get() = this

/** DialogSceneStrategy.dialog(dialogProperties). */
fun DialogSceneStrategy.Companion.a(dialogProperties: DialogProperties): Map<String, Any> = dialog(dialogProperties)

/** DialogSceneStrategy.dialog(). */
fun DialogSceneStrategy.Companion.a(): Map<String, Any> = dialog()

/** SceneStrategy.then(next). */
fun <T : Any> SceneStrategy<T>.a(next: SceneStrategy<T>): SceneStrategy<T> = then(next)
