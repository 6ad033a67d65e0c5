/*
 * Sends the token symbols of all given pending rewards to the favourite use case in one request.
 */
package app.reducer

import app.soltarex.TokenFavouriteUseCase
import app.wallet.tokens.PendingReward
import app.wallet.tokens.WalletTokens

internal class SubmitClaimsLambda(
    private val repository: ClaimRewardsReducer,
    private val claims: List<PendingReward>,
) {
    suspend operator fun invoke() {
        // The result of execute is discarded.
        repository.autoFavouritePendingTokens.execute(
            TokenFavouriteUseCase.FavouriteRequest(claims.map { it.tokenMeta.symbol })
        )
    }
}
