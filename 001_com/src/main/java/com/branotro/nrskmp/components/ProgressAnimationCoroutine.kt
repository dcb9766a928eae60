package com.branotro.nrskmp.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animation block that resets the animatable to 0f and then
 * animates it to 1f over 5 seconds.
 */
internal class ProgressAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Start from 0 and animate to 1 over 5 seconds
        animatable.snapTo(0.0f)
        val animationSpec = tween<Float>(5000)
        animatable.animateTo(
            targetValue = 1.0f,
            animationSpec = animationSpec
        )
    }
}
