/*
 * Pairs a token's metadata with an airdrop level and its claim step.
 */
package app.wallet.tokens

import progress.AirdropLevel

data class PendingReward(val tokenMeta: WalletTokens.Meta, val level: AirdropLevel, val status: ClaimRewardsStep) {
  companion object
}
