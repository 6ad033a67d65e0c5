package app.reducer

import app.functional.Either
import app.soltarex.SoltaRexUseCase
import app.tokens.ui.RewardEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progress.AirdropLevel

/**
 * Claims one airdrop level: reports it in progress, claims it, then reports success or error
 * for its id. A failed claim does not end the flow of the other levels.
 */
internal class TokenListLoader(private val owner: ClaimRewardsReducer) : (AirdropLevel) -> Flow<RewardEvent> {
    override fun invoke(level: AirdropLevel): Flow<RewardEvent> = flow {
        emit(RewardEvent.ClaimingRewardInProgress(level.id))
        when (owner.claimPendingReward(SoltaRexUseCase.Request(level))) {
            is Either.Right -> emit(RewardEvent.ClaimRewardSuccess(level.id))
            is Either.Left -> emit(RewardEvent.ClaimRewardError(level.id))
        }
    }
}
