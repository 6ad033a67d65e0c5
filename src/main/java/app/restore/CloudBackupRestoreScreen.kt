/*
 * Shows an animated restore-progress screen with a stack of step pills, a disclaimer and a
 * spinner. The current step sits centered, the previous one above and the next one below.
 * RestoreScreen collects the view model's state and passes it to CloudBackupRestoreContent.
 * CloudBackupRestoreContent walks the steps on a timer and, once the state is finished and every
 * step has been shown, calls back to dispatch StatusLoaded. StepItem animates each pill toward the
 * position it is given.
 */
package app.restore

import accountrecovery.RecoveryAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.cloudbackup.state.CloudBackupRestoreScreenViewState
import app.cloudbackup.state.RecoveryStep
import app.cloudbackup.state.type
import app.ui.components2.ProgressIndicator
import app.ui.components2.ProgressIndicatorType
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import app.ui.compose2.footnote

@Composable
fun RestoreScreen(
  viewModel: LocalStateViewModel<CloudBackupRestoreScreenViewState> =
    koinViewModel(qualifier = named("onboarding/cloud-backup-restore")),
) {
  val state by viewModel.stateFlow.collectAsState()
  CloudBackupRestoreContent(
    state = state,
    onDone = { viewModel.dispatch(RecoveryAction.RestoreStatusAction.StatusLoaded) }
  )
  // Keyed on Unit, so StatusReset is dispatched once when the screen enters composition, not on
  // every recomposition.
  LaunchedEffect(Unit) {
    viewModel.dispatch(RecoveryAction.RestoreStatusAction.StatusReset)
  }
}

@Composable
fun CloudBackupRestoreContent(state: CloudBackupRestoreScreenViewState, onDone: () -> Unit) {
  // Starts on the first step, so an empty steps list throws NoSuchElementException here.
  var step by remember { mutableStateOf(state.steps.first()) }
  var isDisclaimerVisible by remember { mutableStateOf(false) }
  // The iterator is created once from the first state's steps and kept across recompositions and
  // effect restarts. The walk therefore resumes where it stopped, and steps in later states are
  // not visited.
  val iterator by remember { mutableStateOf(state.steps.iterator()) }
  // Restarts whenever finished flips, cancelling any pending delay. Each step is held for its own
  // duration until finished is true, then for 1000 ms. Example: finished arrives during step two
  // of three, so step two is cut short, step three shows for 1 s, and onDone follows 1 s later.
  LaunchedEffect(state.finished) {
    while (iterator.hasNext()) {
      step = iterator.next()
      if (state.finished) delay(1000L) else delay(step.duration)
      // The disclaimer appears only after the first wait has elapsed, and then stays visible.
      if (!isDisclaimerVisible) isDisclaimerVisible = true
    }
    // If the steps run out before finished is true, the effect ends with the last step still
    // shown. A later finished state restarts it, skips the loop and calls onDone after 1 s.
    if (state.finished) {
      delay(1000L)
      onDone()
    }
  }
  Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
    // The box is 160 dp tall to hold the ±65 dp neighbour offsets, and animateContentSize eases
    // width changes as the pills resize.
    Box(
      modifier = Modifier
        .animateContentSize(animationSpec = tween(durationMillis = 600))
        .wrapContentWidth()
        .height(160.dp)
        .align(Alignment.Center)
    ) {
      // Each step is placed relative to the step that is currently shown
      for (item in state.steps) {
        // Position follows item ordinal minus current ordinal: 0 is CENTER, -1 is TOP, +1 is
        // BOTTOM and ±2 is INVISIBLE. Example: with the current ordinal at 1, item 0 is TOP and
        // item 2 is BOTTOM. Steps sharing a type get the same position and overlap, and a current
        // ordinal above 2 throws.
        when (item.type.ordinal) {
          0 -> StepItem(
            step = item,
            position = when (step.type.ordinal) {
              0 -> StepPosition.CENTER
              1 -> StepPosition.TOP
              2 -> StepPosition.INVISIBLE
              else -> throw NoWhenBranchMatchedException()
            }
          )
          1 -> StepItem(
            step = item,
            position = when (step.type.ordinal) {
              0 -> StepPosition.BOTTOM
              1 -> StepPosition.CENTER
              2 -> StepPosition.TOP
              else -> throw NoWhenBranchMatchedException()
            }
          )
          2 -> StepItem(
            step = item,
            position = when (step.type.ordinal) {
              0 -> StepPosition.INVISIBLE
              1 -> StepPosition.BOTTOM
              2 -> StepPosition.CENTER
              else -> throw NoWhenBranchMatchedException()
            }
          )
          else -> {}
        }
      }
    }
    Column(
      modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Enters by sliding up from 75 px below (StepOffsetLambda) while fading in, and exits with
      // slideOutVertically's default offset.
      AnimatedVisibility(
        visible = isDisclaimerVisible,
        enter = slideInVertically(tween(durationMillis = 600), StepOffsetLambda) + fadeIn(),
        exit = slideOutVertically(tween(durationMillis = 600)) + fadeOut(),
      ) {
        Text(
          text = state.disclaimerText,
          style = MaterialTheme.typography.footnote.copy(color = ColorTokens.TextSecondary)
        )
      }
      ProgressIndicator(indicatorSize = 24.dp, strokeWidth = 2.dp, type = ProgressIndicatorType.Circular)
      Spacer(Modifier.height(12.dp))
    }
  }
}

/**
 * Offset animates over 1000 ms and scale over 600 ms, while alpha starts 300 ms late, so the pill
 * fades after it starts moving and settles last in place.
 */
@Composable
fun BoxScope.StepItem(
  step: RecoveryStep,
  position: StepPosition,
) {
  // INVISIBLE sits 75 dp below center, so a TOP pill turning INVISIBLE travels 140 dp downward
  // while it is hidden.
  val offsets = mapOf(
    StepPosition.CENTER to 0.dp,
    StepPosition.BOTTOM to 65.dp,
    StepPosition.TOP to (-65).dp,
    StepPosition.INVISIBLE to 75.dp,
  )
  val transition = updateTransition(targetState = position, label = "main")
  val alpha by transition.animateFloat(transitionSpec = AlphaSpecLambda, label = "alpha") {
    when (it) {
      StepPosition.TOP -> 0.6f
      StepPosition.CENTER -> 1.0f
      StepPosition.BOTTOM -> 0.6f
      StepPosition.INVISIBLE -> 0.0f
    }
  }
  val scale by transition.animateFloat(transitionSpec = ScaleSpecLambda, label = "scale") {
    when (it) {
      StepPosition.TOP -> 0.9f
      StepPosition.CENTER -> 1.0f
      StepPosition.BOTTOM -> 0.9f
      StepPosition.INVISIBLE -> 0.0f
    }
  }
  val offset by animateDpAsState(
    targetValue = offsets[position] ?: 75.dp,
    animationSpec = tween(durationMillis = 1000)
  )
  Column(modifier = Modifier.offset(y = offset).align(Alignment.Center)) {
    // INVISIBLE pills are also removed with AnimatedVisibility's default exit, on top of animating
    // to alpha 0 and scale 0.
    AnimatedVisibility(visible = position != StepPosition.INVISIBLE, modifier = Modifier) {
      // The faded color is on the side away from center: at the top for TOP and at the bottom for
      // BOTTOM and INVISIBLE.
      val brush = when (position) {
        StepPosition.TOP -> Brush.verticalGradient(
          listOf(ColorTokens.StepBackgroundFaded, ColorTokens.StepBackground)
        )
        StepPosition.CENTER -> Brush.verticalGradient(
          listOf(ColorTokens.StepBackground, ColorTokens.StepBackground)
        )
        StepPosition.BOTTOM -> Brush.verticalGradient(
          listOf(ColorTokens.StepBackground, ColorTokens.StepBackgroundFaded)
        )
        StepPosition.INVISIBLE -> Brush.verticalGradient(
          listOf(ColorTokens.StepBackground, ColorTokens.StepBackgroundFaded)
        )
      }
      // Because clip and background come before alpha, the alpha layer fades only the border and
      // text while the background stays opaque. A 45 dp height minus 24 dp of vertical padding
      // leaves 21 dp for the text.
      Text(
        text = step.text,
        modifier = Modifier
          .scale(scale)
          .clip(RoundedCornerShape(40.dp))
          .height(45.dp)
          .background(brush)
          .alpha(alpha)
          .border(1.dp, ColorTokens.StepBorder, RoundedCornerShape(40.dp))
          .padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleSmall.copy(color = ColorTokens.StepText)
      )
    }
  }
}
