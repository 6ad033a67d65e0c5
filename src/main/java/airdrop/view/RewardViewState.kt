/*
 * Carries currency, token symbol, image URLs and the ready level reward in USD as display strings;
 * DEFAULT leaves them empty with TokenSymbol.DEFAULT.
 */
package airdrop.view

import app.wallet.tokens.WalletTokens.TokenSymbol

data class RewardViewState(
  val currency: String,
  val tokenSymbol: TokenSymbol,
  val tokenIconHexaUrl: String,
  val coverImageUrl: String,
  val readyLevelRewardInUSD: String
) {
  companion object {
    val DEFAULT = RewardViewState(
      currency = "",
      tokenSymbol = TokenSymbol.DEFAULT,
      tokenIconHexaUrl = "",
      coverImageUrl = "",
      readyLevelRewardInUSD = ""
    )
  }
}
