/*
 * Holds what a token price chart shows: preformatted price and change strings, their colors, the
 * plotted points and the selectable intervals.
 */
package ui.viewstate

import androidx.compose.ui.graphics.Color
import app.tokens.ui.WalletTabAction
import app.ui.components2.GraphPoint
import kotlinx.collections.immutable.ImmutableList

data class TokenGraph(
  val title: String,
  val priceInUSD: String,
  val priceChangeColor: Color,
  val priceChange: String,
  val graphColor: Color,
  val priceChangeBackgroundColor: Color,
  val secondaryColor: Color,
  val intervals: ImmutableList<GraphInterval>,
  val graphPoints: ImmutableList<GraphPoint>,
  val showFavouriteButton: Boolean
) {
  /**
   * Each interval option stores the action sent when it is chosen next to its label, and selected
   * flags the current one.
   */
  data class GraphInterval(
    val selectedAction: WalletTabAction.SelectedGraphInterval,
    val title: String,
    val selected: Boolean
  )
}
