/*
 * Loads the wallet tokens through the repository's getEoaWalletTokens call and unwraps the result
 * with bind inside eitherScreenState.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase2
import repository.TokenRepository as AuthRepository
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.common.error.AppError

@Deprecated("Use LoadWalletTokens instead")
interface LoadWalletTokensLegacyUseCase : UseCase2<WalletTokens> {
    class LoadWalletTokensLegacyUseCaseImpl(
        private val repository: AuthRepository
    ) : LoadWalletTokensLegacyUseCase {
        override suspend fun execute(): Either<AppError, WalletTokens> =
            eitherScreenState {
                // The qualified this names the Impl's repository explicitly from inside the
                // eitherScreenState block.
                this@LoadWalletTokensLegacyUseCaseImpl.repository.getEoaWalletTokens().bind()
            }
    }
}
