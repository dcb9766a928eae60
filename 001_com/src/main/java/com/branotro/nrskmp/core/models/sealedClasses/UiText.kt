/*
 * UI text is either a literal string or a Compose string resource with format arguments.
 */
package com.branotro.nrskmp.core.models.sealedClasses

import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource

@Serializable
sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    class ResourceString(val resource: StringResource, vararg val args: Any) : UiText()
}
