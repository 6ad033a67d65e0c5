package app.wallet.tokens

/**
 * Where the claim-rewards page as a whole stands: INITIAL until a claim is requested,
 * CLAIMING_REWARDS while the rewards are claimed, CLAIMING_DONE once all were claimed, and
 * CLAIMED_REWARDS_WITH_ERRORS when the flow was dismissed with some rewards not claimed.
 */
enum class ClaimRewardsStatus {
  INITIAL,
  CLAIMING_REWARDS,
  CLAIMING_DONE,
  CLAIMED_REWARDS_WITH_ERRORS,
}
