/*
 * Pairs a CoinAmount balance with a flag saying whether it is available.
 */
package wallet.model

import app.coin.CoinAmount

data class WalletBalance(
  val amount: CoinAmount,
  val isAvailable: Boolean,
)
