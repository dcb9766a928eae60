// Shrunk names of Compose Foundation interaction (androidx.compose.foundation.interaction) that the
// shipped build's shrinker gave; each hands on to the served library. Only the members and call
// shapes the project's files use.
package androidx.compose.b.b

import androidx.compose.foundation.interaction.MutableInteractionSource

/** InteractionSourceKt. */
object h {
    /** MutableInteractionSource(). */
    fun a(): MutableInteractionSource = MutableInteractionSource()
}
