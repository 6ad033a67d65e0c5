/*
 * Suspends while animating the given float animatable back to zero using shakeSpec.
 */
package app.di14

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateToZero(animatable: Animatable<Float, AnimationVector1D>) {
  animatable.animateTo(targetValue = 0f, animationSpec = shakeSpec)
}
