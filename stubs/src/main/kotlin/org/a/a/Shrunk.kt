// Shrunk names of Koin (org.koin.compose and org.koin.core.scope) that the shipped build's shrinker
// gave; each hands on to the served library. Only the members and call shapes the project's files
// use.
package org.a.a

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** KoinApplicationKt. */
object b {
    /** currentKoinScope(). */
    @Composable
    fun a(): Scope = currentKoinScope()
}

/** Scope.get(clazz, qualifier). */
fun <T : Any> Scope.a(clazz: KClass<*>, qualifier: Qualifier?): T = get(clazz, qualifier)
