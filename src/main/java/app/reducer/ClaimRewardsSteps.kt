package app.reducer

import app.store.middleware.EffectScope
import app.tokens.ui.RewardEvent
import app.wallet.tokens.ClaimRewardsStatus
import app.wallet.tokens.PendingReward

// The names ClaimRewardsReducer gives its steps, over the providers of this package that do them.

/** Starting a claim: the verification precheck, then the claim stream (ClaimRewardsFlowLambda). */
internal typealias ClaimingStartedFactory = ClaimRewardsFlowLambda

/** The pending reward with the given level id is being claimed (ClaimStatusLambda). */
internal typealias RewardInProgressFactory = ClaimStatusLambda

/** The pending reward with the given level id failed (MarkRewardErrorLambda). */
internal typealias RewardErrorFactory = MarkRewardErrorLambda

/** The pending reward with the given level id is claimed (MarkRewardClaimedLambda). */
internal typealias RewardSuccessFactory = MarkRewardClaimedLambda

/** The claim status goes back to INITIAL (InitialWalletStateProvider). */
internal typealias ResetClaimStatusFactory = InitialWalletStateProvider

/** A claim is running: the claim status becomes CLAIMING_REWARDS. */
internal object ClaimingRewardsFactory : () -> RewardEvent.ClaimRewardsStatusUpdated {
    override fun invoke(): RewardEvent.ClaimRewardsStatusUpdated =
        RewardEvent.ClaimRewardsStatusUpdated(ClaimRewardsStatus.CLAIMING_REWARDS)
}

/** Starting a claim, in the background: the tokens of the pending rewards become favourites. */
internal fun ClaimRewardsCoroutine(
    owner: ClaimRewardsReducer,
    rewards: List<PendingReward>,
): suspend EffectScope.() -> Any? = { SubmitClaimsLambda(owner, rewards)() }
