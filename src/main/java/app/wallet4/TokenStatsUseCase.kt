/*
 * Fetches stats for one token from the repository. It passes the request's symbol and chart
 * interval, and unwraps the result with bind inside eitherScreenState.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase2
import repository.TokenRepository as AuthRepository
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.common.error.AppError

interface TokenStatsUseCase :
    UseCase2.UseCase<TokenStatsUseCase.Request, WalletTokens.Token> {
    class TokenStatsUseCaseImpl(
        private val repository: AuthRepository
    ) : TokenStatsUseCase {
        override suspend fun execute(
            parameters: Request
        ): Either<AppError, WalletTokens.Token> =
            eitherScreenState {
                this@TokenStatsUseCaseImpl.repository.fetchTokenStats(
                    parameters.tokenSymbol,
                    parameters.statsDateInterval
                ).bind()
            }
    }

    /**
     * statsDateInterval defaults to DAY, so Request(symbol) asks for daily stats. Any other
     * ChartInterval must be passed explicitly.
     */
    data class Request(
        val tokenSymbol: WalletTokens.TokenSymbol,
        val statsDateInterval: ChartInterval = ChartInterval.DAY
    )
}
