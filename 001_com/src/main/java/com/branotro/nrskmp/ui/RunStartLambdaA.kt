package com.branotro.nrskmp.ui

import androidx.compose.d.g.A
import androidx.compose.d.g.a
import kotlinx.coroutines.CoroutineScope

/**
 * The scope parameter is unused; the work is owner.a() alone.
 */
internal class RunStartLambdaA(private val owner: A) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.a()
    }
}
