/*
 * Checks support for a token by asking the token repository whether the symbol's string value is a
 * favourite, and returns the repository's Either unchanged.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase2
import repository.TokenRepository as AuthRepository
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.common.error.AppError

interface IsTokenSupportedUseCase :
    UseCase2.UseCase<IsTokenSupportedUseCase.Request, Boolean> {
    class IsTokenSupportedUseCaseImpl(
        private val walletTokensRepository: AuthRepository
    ) : IsTokenSupportedUseCase {
        override suspend fun execute(
            parameters: Request
        ): Either<AppError, Boolean> =
            walletTokensRepository.isTokenFavourite(parameters.tokenSymbol.value)
    }

    /**
     * Holds only the symbol, and execute reads just its value string.
     */
    data class Request(val tokenSymbol: WalletTokens.TokenSymbol)
}
