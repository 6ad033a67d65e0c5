/*
 * Holds the display data for one airdrop card: its token symbol, icon and name, three colors, a
 * status and a counter label.
 */
package airdrop.ui

import androidx.compose.ui.graphics.Color
import progress.DropId
import token.Token

data class Drop(
  val id: DropId,
  val tokenSymbol: Token.Symbol,
  val tokenIcon: String,
  val tokenName: String,
  val primaryColor: Color,
  val secondaryColor: Color,
  val primaryColor2: Color,
  val status: DropStatus,
  val counterLabel: String
)
