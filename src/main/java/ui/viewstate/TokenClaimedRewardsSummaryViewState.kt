/*
 * Display data for a claimed-rewards summary: icon URL, ready-made text and color.
 */
package ui.viewstate

import androidx.compose.ui.graphics.Color

data class TokenClaimedRewardsSummaryViewState(
  val iconUrl: String,
  val text: String,
  val color: Color
)
