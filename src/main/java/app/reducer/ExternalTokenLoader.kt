/*
 * Loads one token's details by running three lookups concurrently for its symbol. The lookups
 * return the token data, the favourite flag and the pending transaction, which are combined into a
 * TokenDetailsLoaded event returned as an effect. The work runs through the owner's
 * tokenDetailsRequests, keyed by that symbol, and any error is logged and turned into
 * StoreEffect.NoEffect.
 */
package app.reducer

import app.effects.effect
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import app.tokens.ui.TokenDetailsEvent
import app.transaction2.PendingTransaction
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.WalletTokens
import app.wallet4.IsTokenSupportedUseCase
import app.wallet4.TokenStatsUseCase
import app.functional.Either
import app.effect.either
import arrow.core.getOrElse
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ExternalTokenLoader(
    private val owner: TokenActionReducer,
    private val tokenId: String,
    private val request: WalletTokens.Token
) {
    suspend fun load(scope: CoroutineScope) =
        owner.tokenDetailsRequests.runOrAwait(WalletTokens.TokenSymbol(tokenId)) {
            either {
                // All three requests are started in the given scope before awaitAll suspends, so
                // they run concurrently, and awaitAll returns their results in list order.
                val asyncResponses = listOf(
                    scope.async {
                        owner.isTokenFavourite.execute(
                            IsTokenSupportedUseCase.Request(
                                WalletTokens.TokenSymbol(tokenId)
                            )
                        )
                    },
                    scope.async { owner.loadOptimismTokenDetails.execute(TokenStatsUseCase.Request(WalletTokens.TokenSymbol(tokenId))) },
                    scope.async { owner.getPendingTransactionForToken.execute(WalletTokens.TokenSymbol(tokenId)) }
                ).awaitAll()

                // awaitAll yields a list of a common supertype, so each result is cast by its
                // position; reordering the async list without changing these indices would
                // mismatch the types.
                val (isFavourite, tokenDetailData, optimismPendingTx) = Triple(
                    asyncResponses[0] as Either<AppError, Boolean>,
                    asyncResponses[1] as Either<AppError, WalletTokens.Token>,
                    asyncResponses[2] as Either<AppError, PendingTransaction?>
                )

                // Results are bound in this order: token, favourite flag, pending transaction
                val event = TokenDetailsEvent.TokenDetailsLoaded(
                    tokenSymbol = WalletTokens.TokenSymbol(tokenId),
                    token = tokenDetailData.bind().copy(transactionId = request.transactionId),
                    selectedDateInterval = ChartInterval.DAY,
                    favourite = isFavourite.bind(),
                    pendingTransactionData = optimismPendingTx.bind()
                )

                // The event becomes the success value of the either block, which load returns as
                // the effect.
                effect { event }
            }
        }.getOrElse {
            // Reached when the either block ends in an error; the error is logged together with
            // the token id.
            owner.logger.logVerbose(
                LogFormatter.format(
                    LogTag.WalletTokensTag,
                    "Failed to load external token details ($tokenId) $it"
                )
            )
            // A failed load yields NoEffect instead of throwing.
            StoreEffect.NoEffect
        }
}
