/*
 * Updates a token's favourite flag through the token repository, handing it the request object
 * unchanged. USDC is the exception: it is answered with success and never reaches the repository.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase
import app.wallet.tokens.WalletTokens.TokenSymbol
import repository.TokenRepository as WalletTokensRepository
import com.lanbetor.domain.common.error.AppError

interface FavouriteTokenUseCase : UseCase.Middleware<FavouriteTokenUseCase.UpdateTokenFavouriteRequest> {

  data class UpdateTokenFavouriteRequest(
    val tokenSymbol: TokenSymbol,
    val favourite: Boolean
  )

  class FavouriteTokenUpdater(private val walletTokensRepository: WalletTokensRepository) : FavouriteTokenUseCase {
    override suspend fun execute(request: UpdateTokenFavouriteRequest): Either<AppError, Unit> =
      if (request.tokenSymbol == TokenSymbol.USDC) {
        Either.Right(Unit)
      } else {
        walletTokensRepository.setTokenFavourite(request)
      }
  }
}
