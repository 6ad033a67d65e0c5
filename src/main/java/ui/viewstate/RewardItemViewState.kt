/*
 * Display values for one reward row, with a preformatted reward string and two nullable icon
 * sources.
 */
package ui.viewstate

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class RewardItemViewState(
  val cryptoTicker: String,
  val claiming: Boolean,
  val iconUrl: String?,
  val iconVector: ImageVector?,
  val label: String,
  val reward: String,
  val color: Color
)
