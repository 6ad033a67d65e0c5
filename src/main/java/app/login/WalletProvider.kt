package app.login

import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase
import app.functional.Either
import app.functional.effect.effect
import wallet.WalletStore

interface WalletProvider : UseCase {
    /**
     * Succeeds with Unit when the store provides a wallet; a failure from the store becomes the
     * error result.
     */
    class WalletProviderImpl(
        private val walletStore: WalletStore
    ) : WalletProvider {
        // Binds the stored wallet result inside a raise scope and folds the outcome into an Either.
        override suspend fun execute(): Either<AppError, Unit> =
            effect { walletStore.provideWallet().bind() }.toEither()
    }
}
