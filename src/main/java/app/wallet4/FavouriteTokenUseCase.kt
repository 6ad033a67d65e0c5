package app.wallet4

import app.usecase.UseCase
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.wallet.tokens.data.WalletTokensRepository
import com.lanbetor.domain.common.error.AppError

interface FavouriteTokenUseCase : UseCase.Middleware<FavouriteTokenUseCase.UpdateTokenFavouriteRequest> {

  data class UpdateTokenFavouriteRequest(
    val tokenSymbol: TokenSymbol,
    val favourite: Boolean
  )

  class FavouriteTokenUpdater(private val walletTokensRepository: WalletTokensRepository) : FavouriteTokenUseCase {
    override suspend fun execute(request: UpdateTokenFavouriteRequest): m6.d_2<AppError, Unit> =
      if (request.tokenSymbol == TokenSymbol.USDC) {
        m6.d_2.b_2(Unit)
      } else {
        walletTokensRepository.updateFavourite(request)
      }
  }
}
