package app.login

import com.lanbetor.domain.common.error.AppError
import i00.UseCase
import app.functional.d_2
import o6.e_2
import o6.h_2
import v00.WalletStore

interface WalletProvider : UseCase {
    /**
     * Succeeds with Unit when the store provides a wallet; a failure from the store becomes the
     * error result.
     */
    class WalletProviderImpl(
        private val walletStore: WalletStore
    ) : WalletProvider {
        // Binds the stored wallet result inside a raise scope and folds the outcome into an Either.
        override suspend fun execute(): d_2<AppError, Unit> =
            h_2.a { a(walletStore.provideWallet()) }.toEither()
    }
}
