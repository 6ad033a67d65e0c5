/*
 * Holds the claim-rewards screen state: its pending rewards plus one overall status.
 */
package app.wallet.tokens

data class ClaimRewardsPageState(
  val pendingRewards: List<PendingReward>,
  val status: ClaimRewardsStatus
) {
  companion object
}
