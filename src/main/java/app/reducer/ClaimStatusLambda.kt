/*
 * Builds a pending-rewards update event that marks only the rewards for the given token id as
 * claiming.
 */
package app.reducer

import app.tokens.ui.RewardEvent
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.PendingReward

class ClaimStatusLambda(private val claims: List<PendingReward>, private val tokenId: String) :
    () -> Any {
    override fun invoke(): Any = RewardEvent.PendingRewardsUpdated(pendingRewards = claims.map { reward ->
        if (reward.level.id == tokenId) {
            reward.copy(status = ClaimRewardsStep.CLAIMING)
        } else {
            reward
        }
    })
}
