/*
 * Animates the given Animatable back to zero with shakeSpec, suspending until it ends.
 */
package app.di14

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateFloatToZero(shakeOffset: Animatable<Float, AnimationVector1D>) {
  shakeOffset.animateTo(0f, animationSpec = shakeSpec)
}
