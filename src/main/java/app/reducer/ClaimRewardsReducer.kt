/*
 * Drives the reward-claiming flow on the wallet tab by turning each RewardEvent into store
 * effects. A claim request checks the pending rewards in state, then dispatches a start action and
 * a claim request. Later progress, error and success events each dispatch a per-reward update
 * keyed by rewardLevelId. Dismissal picks either the delayed done flow or an error status, and the
 * idle event cancels the claim stream and resets the screen.
 */
package app.reducer

import app.backup.flow.NavigationAction
import app.bloc.Reducer2 as Reducer
import app.logging2.LogFormatter
import app.soltarex.SoltaRexUseCase
import app.soltarex.TokenFavouriteUseCase
import app.inappreview.InAppReviewAction as InAppReviewEffect
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.tokens.ui.RewardEvent
import app.tokens.ui.WalletTabAction
import app.tokens.ui.WalletTabState
import app.wallet.tokens.ClaimRewardsStatus
import app.wallet.tokens.ClaimRewardsStep
import effects.Effects
import kotlinx.coroutines.delay

internal class ClaimRewardsReducer(
    val autoFavouritePendingTokens: TokenFavouriteUseCase,
    val claimPendingReward: SoltaRexUseCase,
    val logger: Logger2,
) : Reducer<WalletTabState, WalletTabAction> {

    /**
     * Dispatched last in finishDoneFlow's delayed step, returning the claim status to INITIAL
     * after the pause.
     */
    object InitialClaimStateFactory :
        () -> RewardEvent.ClaimRewardsStatusUpdated {
        override fun invoke(): RewardEvent.ClaimRewardsStatusUpdated =
            RewardEvent.ClaimRewardsStatusUpdated(ClaimRewardsStatus.INITIAL)
    }

    /**
     * Yields the in-app review RequestAuto action in finishDoneFlow's delayed step.
     */
    object NoOpEffectFactory :
        () -> InAppReviewEffect {
        override fun invoke(): InAppReviewEffect = InAppReviewEffect.RequestAuto
    }

    /**
     * Returns the same GoToIntro navigation as DefaultStateFactory, and is the first action in
     * finishDoneFlow's delayed step.
     */
    object PlaceholderStateFactory :
        () -> NavigationAction {
        override fun invoke(): NavigationAction = NavigationAction.GoToIntro
    }

    /**
     * Dispatched at once by finishDoneFlow, before the pause starts.
     */
    object ClaimingDoneFactory :
        () -> RewardEvent.ClaimRewardsStatusUpdated {
        override fun invoke(): RewardEvent.ClaimRewardsStatusUpdated =
            RewardEvent.ClaimRewardsStatusUpdated(ClaimRewardsStatus.CLAIMING_DONE)
    }

    override fun reduce(state: WalletTabState, action: WalletTabAction): StoreEffect {
        // Actions that are not a RewardEvent fall to the outer else and produce NoEffect.
        return when (action) {
            is RewardEvent -> {
                when (action) {
                    RewardEvent.ClaimRewardRequested -> {
                        val pendingRewards = state.rewards.pendingRewards
                        // all is true for an empty list, so having no pending rewards counts the
                        // same as every reward being CLAIMED. Example: [CLAIMED, CLAIMED] or []
                        // log a warning and return NoEffect, while a single reward in any other
                        // step starts a claim for the whole list.
                        val pendingRewardsAreClaimed = pendingRewards.all {
                            it.status == ClaimRewardsStep.CLAIMED
                        }
                        when {
                            // When there is nothing to claim, the state is left unchanged;
                            // otherwise the start action and the claim request both receive this
                            // reducer and the same pending list.
                            pendingRewardsAreClaimed -> {
                                logger.log(
                                    LogFormatter.format(
                                        LogTag.Rewards,
                                        "Tried to claim rewards when there is no rewards to claim!",
                                    )
                                )
                                StoreEffect.NoEffect
                            }

                            else -> Effects.merge(
                                Effects.action(ClaimingStartedFactory(this, pendingRewards)),
                                Effects.request(ClaimRewardsCoroutine(this, pendingRewards)),
                            )
                        }
                    }

                    is RewardEvent.ClaimingRewardInProgress -> Effects.merge(
                        Effects.action(
                            RewardInProgressFactory(state.rewards.pendingRewards, action.rewardLevelId)
                        ),
                        Effects.action(ClaimingRewardsFactory),
                    )

                    is RewardEvent.ClaimRewardError -> Effects.action(
                        RewardErrorFactory(state.rewards.pendingRewards, action.rewardLevelId)
                    )

                    is RewardEvent.ClaimRewardSuccess -> Effects.action(
                        RewardSuccessFactory(state.rewards.pendingRewards, action.rewardLevelId)
                    )

                    RewardEvent.ClaimRewardsDismissed -> {
                        val pendingRewards = state.rewards.pendingRewards
                        // Uses the same all check as a claim request: [CLAIMED, CLAIMED] runs
                        // finishDoneFlow, [CLAIMED, any other step] dispatches
                        // CLAIMED_REWARDS_WITH_ERRORS, and an empty list also counts as success.
                        val isSuccessfulClaimingFlow =
                            pendingRewards.all { it.status == ClaimRewardsStep.CLAIMED }
                        when {
                            isSuccessfulClaimingFlow -> finishDoneFlow()

                            else -> Effects.action { ClaimedWithErrorsFactory() }
                        }
                    }

                    // Retry goes through the same path as a new claim request.
                    RewardEvent.ClaimRewardRetry -> reduce(state, RewardEvent.ClaimRewardRequested)

                    // Cancels the stream registered under this exact key string, then dispatches
                    // GoToIntro and the claim-status reset. The key must stay equal to the key of
                    // the stream it is meant to stop.
                    RewardEvent.ClaimRewardIdle -> Effects.merge(
                        StoreEffect.CancelStream(
                            cancellationKey = "claiming_rewards_key_cancellation_key",
                        ),
                        Effects.action { DefaultStateFactory() },
                        Effects.action { ResetClaimStatusFactory() },
                    )

                    is RewardEvent.ClaimRewardsStatusUpdated,
                    is RewardEvent.PendingRewardsUpdated,
                        -> StoreEffect.NoEffect
                }
            }

            else -> StoreEffect.NoEffect
        }
    }

    // Marks claiming as done, then after a short pause navigates away and resets the claim status.
    fun finishDoneFlow(): StoreEffect =
        Effects.merge(
            Effects.action(ClaimingDoneFactory),
            Effects.launch {
                // The pause runs inside the launched effect, so reduce returns immediately. The
                // merged navigation, review and INITIAL actions are the launch's result and only
                // appear after 3000 ms.
                delay(3000)
                Effects.merge(
                    Effects.action { PlaceholderStateFactory() },
                    Effects.action { NoOpEffectFactory() },
                    Effects.action { InitialClaimStateFactory() },
                )
            },
        )
}
