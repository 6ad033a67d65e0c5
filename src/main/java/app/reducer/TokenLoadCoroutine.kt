/*
 * On the background dispatcher, loads the user's verification flag and the WLD token details at
 * the same time, then emits a token-details intent and a token-details-loaded intent as one
 * combined effect. The work runs through the loader's runOrAwait. The effect block stops at the
 * first error it binds. That error is logged and replaced by NoEffect, so a loading error produces
 * no intents.
 */
package app.reducer

import effects.Effects
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import app.tokens.ui.WalletIntent
import app.wallet.tokens.WalletTokens
import app.wallet4.TokenStatsUseCase as TokenDetailsUseCase
import app.functional.Either
import app.effect.effect
import arrow.core.getOrElse
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class TokenLoadCoroutine(private val viewModel: WalletReducer2) {
    suspend operator fun invoke(): StoreEffect {
        return withContext(viewModel.backgroundDispatcher) {
            // This yields an Either, where a Left carries the AppError that is logged and then
            // turned into NoEffect.
            viewModel.tokenDetailsLoader.runOrAwait {
                effect<AppError, StoreEffect> {
                    // Verification status and token details are loaded in parallel
                    val results = listOf(
                        async { viewModel.isUserVerified.isVerified() },
                        async {
                            viewModel.loadOptimismTokenDetails.execute(
                                TokenDetailsUseCase.Request(tokenSymbol = WalletTokens.TokenSymbol.WLD)
                            )
                        }
                    ).awaitAll()
                    // awaitAll returns a list of a common supertype, so each entry is cast back by
                    // its position; these casts rely on the order of the async calls above.
                    val (isVerifiedResult, tokenResult) = Pair(
                        results[0] as Either<AppError, Boolean>,
                        results[1] as Either<AppError, WalletTokens.Token>
                    )
                    // bind returns the right value or aborts the effect block with the error. The
                    // verification result is bound first, so if both calls fail, only its error is
                    // reported.
                    val isVerified = isVerifiedResult.bind()
                    val token = tokenResult.bind()
                    val details = WalletIntent.TokenDetails(token = token, isVerified = isVerified)
                    // Wraps the details intent and the loaded marker into a single combined
                    // effect.
                    Effects.combine(
                        Effects.of { details },
                        Effects.of { WalletIntent.TokenDetailsLoaded }
                    )
                }.toEither()
            }.onLeft { error ->
                viewModel.logger.log(
                    LogFormatter.format(LogTag.WalletTokensTag.tag, "Failed to load acme token details $error")
                )
            }.getOrElse { StoreEffect.NoEffect }
        }
    }
}
