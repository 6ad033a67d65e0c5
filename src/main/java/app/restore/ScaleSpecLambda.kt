/*
 * Gives the step pills' scale changes a 600 ms tween that starts as soon as their position
 * changes.
 */
package app.restore

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal val ScaleSpecLambda: @Composable Transition.Segment<StepPosition>.() -> FiniteAnimationSpec<Float> =
  { tween(durationMillis = 600) }
