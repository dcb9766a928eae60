// Shrunk names of navigation3 scenes (androidx.navigation3.scene) that the shipped build's shrinker
// gave; each hands on to the stand-in in stubs/.../navigation3/scene. Only the members and call
// shapes the project's files use.
package androidx.e.b

import androidx.navigation3.scene.DialogSceneStrategy

/** DialogSceneStrategy<Any> (the shell's back stack holds any key). */
typealias d = DialogSceneStrategy<Any>
