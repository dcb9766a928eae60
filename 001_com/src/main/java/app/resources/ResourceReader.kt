@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

/** What 001's string accessors extend; [Res.string] is one. */
interface ResourceContext

object Res {
    suspend fun readBytes(path: String): ByteArray {
        // Paths are relative to the generated resources folder, so "font/play_bold.ttf" resolves
        // under this prefix.
        return readResourceBytes("composeResources/nrskmp.composeapp.generated.resources/$path")
    }

    // Marker objects that scope the generated resource accessors by kind.
    object string : ResourceContext
    object font
    object plurals
    object drawable
}
