/*
 * Supplies the status update that ClaimRewardsReducer dispatches when a dismissal finds any
 * pending reward not CLAIMED.
 */
package app.reducer

import app.tokens.ui.RewardEvent
import app.wallet.tokens.ClaimRewardsStatus

internal object ClaimedWithErrorsFactory :
    () -> RewardEvent.ClaimRewardsStatusUpdated {
    override fun invoke(): RewardEvent.ClaimRewardsStatusUpdated =
        RewardEvent.ClaimRewardsStatusUpdated(
            status = ClaimRewardsStatus.CLAIMED_REWARDS_WITH_ERRORS,
        )
}
