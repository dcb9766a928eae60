// Shrunk names of Compose UI platform (androidx.compose.ui.platform) that the shipped build's
// shrinker gave. Only the members and call shapes the project's files use.
package androidx.compose.d.q

/**
 * The platform text-input session (PlatformTextInputSession), whose method suspends until the
 * session is cancelled and so returns Nothing. The shipped call shape has lost the method's
 * request argument, so no served type matches it: the project's one implementation only waits.
 */
interface ao {
    suspend fun a(): Nothing
}
