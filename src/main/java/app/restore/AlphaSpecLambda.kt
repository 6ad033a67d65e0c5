/*
 * Gives the step pills' alpha changes a 600 ms tween that starts 300 ms after their position
 * changes.
 */
package app.restore

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal val AlphaSpecLambda: @Composable Transition.Segment<StepPosition>.() -> FiniteAnimationSpec<Float> =
  { tween(durationMillis = 600, delayMillis = 300) }
