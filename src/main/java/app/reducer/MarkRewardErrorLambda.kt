package app.reducer

import app.tokens.ui.RewardEvent
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.PendingReward

/**
 * Produces the reward list with matching entries set to FAILED. Order is kept, and an unknown
 * rewardId leaves every entry as it was.
 */
internal class MarkRewardErrorLambda(
    private val rewards: List<PendingReward>,
    private val rewardId: String,
) : () -> RewardEvent.PendingRewardsUpdated {
    override fun invoke(): RewardEvent.PendingRewardsUpdated =
        RewardEvent.PendingRewardsUpdated(
            rewards.map { reward ->
                if (reward.level.id == rewardId) {
                    reward.copy(status = ClaimRewardsStep.FAILED)
                } else {
                    reward
                }
            }
        )
}
