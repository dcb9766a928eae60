// Shrunk names of Compose UI focus (androidx.compose.ui.focus) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's
// files use.
package androidx.compose.d.g

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

/** FocusProperties.canFocus = canFocus. */
fun FocusProperties.a(canFocus: Boolean) {
    this.canFocus = canFocus
}

/** FocusPropertiesKt. */
object v {
    /** modifier.focusProperties(scope). */
    fun a(modifier: Modifier, scope: (FocusProperties) -> Unit): Modifier = modifier.focusProperties(scope)
}

/** `requester.requestFocus(focusDirection)` with its defaults mask, for the mask the callers pass (1: the direction at its default). */
fun FocusRequester.Companion.a(requester: FocusRequester, focusDirection: Int, mask: Int): Boolean = requester.requestFocus()

/** FocusRequesterModifierKt. */
object D {
    /** modifier.focusRequester(focusRequester). */
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
