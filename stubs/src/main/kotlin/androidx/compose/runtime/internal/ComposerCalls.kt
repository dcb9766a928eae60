// The Compose runtime's rememberComposableLambda in the call shape of the decompiled files, which
// pass the composer and the changed flags explicitly; it hands on to the served function.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * rememberComposableLambda(key, tracked, block), the composer and changed flags as the compiled call
 * passes them. A block that is already the runtime's composable lambda (a composable literal made
 * outside composition) is that lambda: wrapped again, the runtime could not check its arity.
 */
@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    block as? ComposableLambda ?: rememberComposableLambda(key, tracked, block)
