/*
 * Marks a list of token symbols as favourites by launching one favourite update per symbol
 * concurrently and folding the results into a single Either. The updates run inside
 * coroutineScope, so the call returns only after all of them finish.
 */
package app.soltarex

import app.errors.accumulateError
import app.functional.Either
import app.wallet.tokens.WalletTokens
import app.usecase.UseCase2 as UseCase
import app.wallet4.FavouriteTokenUseCase as UpdateTokenFavourite
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

interface TokenFavouriteUseCase : UseCase.WithInput<
        TokenFavouriteUseCase.FavouriteRequest, Unit> {
    data class FavouriteRequest(
        val symbols: List<WalletTokens.TokenSymbol>
    )

    class TokenFavouriteHandler(
        private val updateTokenFavourite: UpdateTokenFavourite
    ) : TokenFavouriteUseCase {
        override suspend fun execute(input: FavouriteRequest): Either<AppError, Unit> =
            coroutineScope {
                input.symbols.map { symbol ->
                    async {
                        updateTokenFavourite.execute(
                            UpdateTokenFavourite.UpdateTokenFavouriteRequest(symbol, true)
                        )
                    }
                }.awaitAll().reduce { acc, either ->
                    when (acc) {
                        is Either.Left -> either.accumulateError(acc.value)
                        is Either.Right -> either
                    }
                }
            }
    }

}
