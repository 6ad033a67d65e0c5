/*
 * Renders the final stage of the reward screen, with confetti, inside an AnimatedVisibility scope.
 * The parameters map onto shifted slots: subtitleText becomes the body, bodyText the primary label
 * and buttonText the secondary label. No primary click handler is passed at this call.
 */
package app.reward

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Builds the animated exit content.
 */
class AnimatedExitContent(
  private val titleText: String,
  private val subtitleText: String,
  private val bodyText: String,
  private val buttonText: String,
  private val invertVisibility: Boolean,
  private val extraText: String,
  private val tertiaryText: String,
  private val footerText: String,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    RewardScreen(
      titleText = titleText,
      bodyText = subtitleText,
      primaryLabel = bodyText,
      secondaryLabel = buttonText,
      primaryEnabled = !invertVisibility,
      extraText = extraText,
      tertiaryText = tertiaryText,
      showConfetti = true,
      footerText = footerText,
    )
  }
}
