// Shrunk names of Compose animation core (androidx.compose.animation.core) that the shipped build's
// shrinker gave; each hands on to the served library. Only the members and call shapes the
// project's files use.
package androidx.compose.a.a

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** Animatable. */
typealias a<T, V> = Animatable<T, V>

/** AnimationVector1D. */
typealias m = AnimationVector1D

/** `animatable.snapTo(targetValue)`. */
suspend fun <T, V : AnimationVector> Animatable<T, V>.a(targetValue: T) {
    snapTo(targetValue)
}

/** `animatable.animateTo(targetValue, animationSpec)`. */
suspend fun <T, V : AnimationVector> Animatable<T, V>.a(targetValue: T, animationSpec: AnimationSpec<T>): AnimationResult<T, V> =
    animateTo(targetValue, animationSpec)

/** `tween(durationMillis)`, which the project's file calls under this package's name `a`. */
fun <T> a(durationMillis: Int): TweenSpec<T> = tween(durationMillis)
