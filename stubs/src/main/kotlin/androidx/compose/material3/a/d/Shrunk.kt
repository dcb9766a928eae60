// Shrunk names of Material 3 adaptive navigation3 (androidx.compose.material3.adaptive.navigation3)
// that the shipped build's shrinker gave; each hands on to the stand-in in
// stubs/.../material3/adaptive/navigation3. Only the members and call shapes the project's files use.
package androidx.compose.material3.a.d

import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy

/** ListDetailSceneStrategy<Any> (the shell's back stack holds any key). */
typealias c_2 = ListDetailSceneStrategy<Any>
