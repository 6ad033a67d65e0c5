/*
 * Renders the entering stage of the reward screen inside an AnimatedVisibility scope, with
 * confetti off. Pressing the primary button writes to the two shared state boxes, which is how the
 * hand-off to the exit stage is signalled.
 */
package app.reward

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import animation.decay.MutableStateBox

/**
 * Builds the animated enter content.
 */
class AnimatedEnterContent(
  private val enterState: MutableStateBox<Boolean>,
  private val exitState: MutableStateBox<Boolean>,
  private val titleText: String,
  private val bodyText: String,
  private val primaryLabel: String,
  private val secondaryLabel: String,
  private val extraText: String,
  private val tertiaryText: String,
  private val footerText: String,
  private val invertVisibility: Boolean,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    // The enter flag is cleared before the exit flag is set, and the primary button is disabled
    // whenever invertVisibility is true.
    RewardScreen(
      titleText = titleText,
      bodyText = bodyText,
      primaryLabel = primaryLabel,
      onPrimaryClick = {
        enterState.state.value = false
        exitState.state.value = true
      },
      secondaryLabel = secondaryLabel,
      primaryEnabled = !invertVisibility,
      extraText = extraText,
      tertiaryText = tertiaryText,
      showConfetti = false,
      footerText = footerText,
    )
  }
}
