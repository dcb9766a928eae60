package app.resources

import com.branotro.nrskmp.core.database.ResourceContext
import org.jetbrains.a.a.x

object ResourceReader {
    @JvmStatic
    fun readResource(path: String, context: ResourceContext): Any? {
        // Paths are relative to the generated resources folder, so "font/play_bold.ttf" resolves
        // under this prefix.
        return x.a("composeResources/nrskmp.composeapp.generated.resources/$path", context)
    }

    // Marker objects that scope the generated resource accessors by kind.
    object StringKey
    object FontKey
    object PluralKey
    object DrawableKey
}
