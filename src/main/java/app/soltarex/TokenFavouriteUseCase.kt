package app.soltarex

import app.errors.accumulateError
import app.functional.Either
import app.tokens.Token
import app.usecase.UseCase
import app.wallet.UpdateTokenFavourite
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Marks every given symbol as a favourite, one concurrent update per symbol, and folds the
 * per-symbol results into one.
 */
interface TokenFavouriteUseCase : UseCase.WithInput<
        TokenFavouriteUseCase.Request, Unit> {
    data class Request(
        val symbols: List<Token.Symbol>
    )

    class TokenFavouriteHandler(
        private val updateTokenFavourite: UpdateTokenFavourite
    ) : TokenFavouriteUseCase {
        override suspend fun invoke(input: Request): Either<AppError, Unit> =
            coroutineScope {
                // reduce throws on an empty list, so at least one symbol is required. Once the
                // accumulator is Left, each later result is folded in through accumulateError.
                input.symbols.map { symbol ->
                    async {
                        updateTokenFavourite(
                            UpdateTokenFavourite.Request(symbol.value, true)
                        )
                    }
                }.awaitAll().reduce { acc, either ->
                    when (acc) {
                        is Either.Left -> either.accumulateError(acc.value)
                        is Either.Right -> Either.Right(Unit)
                    }
                }
            }
    }

}
