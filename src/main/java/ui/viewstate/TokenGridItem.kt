/*
 * Display values for one token tile: balance and change come as strings, so a zero balance is a
 * separate flag.
 */
package ui.viewstate

import androidx.compose.ui.graphics.Color
import token.Token

data class TokenGridItem(
  val icon: String,
  val name: String,
  val userBalance: String,
  val tokenSymbol: Token.Symbol,
  val priceChangePercent: String,
  val priceChangeColor: Color,
  val priceChangeBackgroundColor: Color,
  val isUserBalanceZero: Boolean,
  val tokenPrimaryColor: String?
)
