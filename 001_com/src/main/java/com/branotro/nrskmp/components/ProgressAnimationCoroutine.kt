package com.branotro.nrskmp.components

import androidx.compose.a.a.a
import androidx.compose.a.a.m
import kotlinx.coroutines.CoroutineScope

/**
 * Animation block that resets the animatable to 0f and then
 * animates it to 1f over 5 seconds.
 */
internal class ProgressAnimationCoroutine(
    private val animatable: a<Float, m>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Start from 0 and animate to 1 over 5 seconds
        animatable.a(0.0f)
        val animationSpec = a<Float>(5000)
        animatable.a(
            targetValue = 1.0f,
            animationSpec = animationSpec
        )
    }
}
