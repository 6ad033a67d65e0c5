/*
 * Builds a pre-check-only verification whose check always succeeds and whose result handler starts
 * a keyed stream over the unclaimed rewards, but only while idle.
 */
package app.reducer

import effects.Effects
import app.functional.Either
import app.store.middleware.StoreEffect
import app.ui.state2.PreCheckOnlyVerification
import app.ui.state2.ResultState
import app.ui.state2.VerificationState
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.PendingReward

internal class ClaimRewardsFlowLambda(
    private val claimRepository: ClaimRewardsReducer,
    private val rewards: List<PendingReward>,
) : () -> VerificationState {
    override fun invoke(): VerificationState =
        VerificationState.PreCheckOnlyVerification(
            { Either.Right(Unit) },
            { state ->
                when (state) {
                    // Only the Idle state starts claiming; Done, Loading and Error fall through to
                    // NoEffect below.
                    ResultState.Idle -> {
                        // Claimed rewards are dropped and only their levels are kept, e.g. three
                        // rewards with one CLAIMED give two levels.
                        val cancelable = rewards
                            .filter { it.status != ClaimRewardsStep.CLAIMED }
                            .map { it.level }
                        // The stream is keyed by this fixed string and fed by a TokenDetailsSource
                        // built from those levels and the claim reducer.
                        Effects.stream(
                            "claiming_rewards_key_cancellation_key",
                            TokenDetailsSource(
                                cancelable,
                                claimRepository,
                            )
                        )
                    }

                    ResultState.Done,
                    ResultState.Loading,
                    is ResultState.Error,
                    -> StoreEffect.NoEffect
                }
            },
        )
}
