/*
 * Fetches statistics for a token, one TokenStats2 per ChartInterval, by running the repository
 * call through a RunOrAwait. USDC is rejected with a GenericError before any repository call is
 * made.
 */
package app.wallet4

import app.functional.Either
import app.coroutines.RunOrAwait
import app.usecase.UseCase2
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.TokenStats2
import app.wallet.tokens.WalletTokens.TokenSymbol
import repository.TokenRepository as WalletTokensRepository
import com.lanbetor.domain.common.error.AppError

interface TokenStatsUseCase2 :
  UseCase2.WithResult<TokenStatsUseCase2.Request, Map<ChartInterval, TokenStats2>> {
  data class Request(val tokenSymbol: TokenSymbol)

  class TokenStatsFetcher(
    private val repository: WalletTokensRepository,
    private val runOrAwait: RunOrAwait<Map<ChartInterval, TokenStats2>>
  ) : TokenStatsUseCase2 {
    override suspend fun execute(
      request: Request
    ): Either<AppError, Map<ChartInterval, TokenStats2>> =
      if (!request.tokenSymbol.isUSDC()) {
        // The TokenSymbol itself is the first argument to runOrAwait, while the repository block
        // receives only its raw value.
        runOrAwait(request.tokenSymbol) {
          repository.getTokenStats(request.tokenSymbol.value)
        }
      } else {
        Either.Left(AppError.GenericError(Throwable("Cannot request token stats for ${request.tokenSymbol}")))
      }
  }
}
