/*
 * Takes no input and always yields a claim-rewards status update set to INITIAL.
 */
package app.reducer

import app.tokens.ui.RewardEvent
import app.wallet.tokens.ClaimRewardsStatus

internal object InitialWalletStateProvider : () -> RewardEvent.ClaimRewardsStatusUpdated {
    override fun invoke() =
        RewardEvent.ClaimRewardsStatusUpdated(ClaimRewardsStatus.INITIAL)
}
