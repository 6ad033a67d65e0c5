package app.wallet.tokens

/**
 * Where one pending reward stands in the claim flow: LOCKED and CLAIMABLE before claiming starts,
 * CLAIMING while its request runs, then CLAIMED or FAILED.
 */
enum class ClaimRewardsStep {
  LOCKED,
  CLAIMABLE,
  CLAIMING,
  CLAIMED,
  FAILED,
}
