/*
 * Pairs an emoji string with a background color.
 */
package airdrop.ui

import androidx.compose.ui.graphics.Color

data class SocialIcon(
  val emoji: String,
  val backgroundColor: Color
)
