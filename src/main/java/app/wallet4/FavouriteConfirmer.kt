/*
 * Marks the confirmation as shown in the favourites store for a token symbol's string value, then
 * reports success.
 */
package app.wallet4

import app.functional.Either
import domain.FavouritesStore
import app.usecase.UseCase
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.common.error.AppError

/**
 * Confirm a token is a favourite for the user
 */
interface FavouriteConfirmer : UseCase.Middleware<WalletTokens.TokenSymbol> {
  class Impl(val favouritesConfirmation: FavouritesStore) : FavouriteConfirmer {
    override suspend fun execute(input: WalletTokens.TokenSymbol) =
      confirmFavourite(input.value)

    suspend fun confirmFavourite(s: String): Either<AppError, Unit> {
      favouritesConfirmation.markConfirmationShown(s)
      // Success is returned unconditionally once the store call returns, so this method produces
      // no error case itself.
      return Either.Right(Unit)
    }
  }
}
