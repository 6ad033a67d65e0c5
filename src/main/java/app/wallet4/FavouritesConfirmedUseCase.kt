/*
 * Answers whether a token's favourite confirmation should be shown by passing the symbol's string
 * value to the favourites store.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase2
import domain.FavouritesStore
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.common.error.AppError

interface FavouritesConfirmedUseCase :
    UseCase2.UseCase<WalletTokens.TokenSymbol, Boolean> {
    class FavouritesConfirmedUseCaseImpl(
        private val favouritesConfirmation: FavouritesStore
    ) : FavouritesConfirmedUseCase {
        override suspend fun execute(parameters: WalletTokens.TokenSymbol):
                Either<AppError, Boolean> = isConfirmed(parameters.value)


        /**
         * The result is always Right and carries the store's Boolean unchanged. This method makes
         * no AppError of its own.
         */
        suspend fun isConfirmed(id: String): Either<AppError, Boolean> =
            Either.Right(this.favouritesConfirmation.shouldShowConfirmation(id))
    }
}
