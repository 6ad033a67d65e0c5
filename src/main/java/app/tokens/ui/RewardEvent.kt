/*
 * Wallet tab actions for claiming rewards: per-claim states keyed by reward level id, plus updates
 * to the pending reward list and the overall claim status.
 */
package app.tokens.ui

import app.wallet.tokens.ClaimRewardsStatus
import app.wallet.tokens.PendingReward

internal sealed interface RewardEvent: WalletTabAction {
    /**
     * Carries no level id, unlike the in-progress, success and error states below.
     */
    object ClaimRewardIdle : RewardEvent
    data class ClaimingRewardInProgress(val rewardLevelId: String) : RewardEvent
    data class ClaimRewardSuccess(val rewardLevelId: String) : RewardEvent
    data class ClaimRewardError(val rewardLevelId: String) : RewardEvent
    data class PendingRewardsUpdated(val pendingRewards: List<PendingReward>) : RewardEvent
    data class ClaimRewardsStatusUpdated(val status: ClaimRewardsStatus) : RewardEvent
    object ClaimRewardsDismissed : RewardEvent
    object ClaimRewardRequested : RewardEvent
    object ClaimRewardRetry : RewardEvent
}
