// The Compose runtime's rememberComposableLambda in the call shape of the decompiled files, which
// pass the composer and the changed flags explicitly; it hands on to the served function.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** rememberComposableLambda(key, tracked, block), the composer and changed flags as the compiled call passes them. */
@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    rememberComposableLambda(key, tracked, block)
