/*
 * Asks the wallet store to refresh its wallet and returns the store's Either result unchanged,
 * with no extra error handling.
 */
package app.login

import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase
import app.functional.Either
import wallet.WalletStore

interface WalletRefreshSource : UseCase {
    class WalletRefreshSourceImpl(
        private val walletStore: WalletStore
    ) : WalletRefreshSource {
        override suspend fun execute(): Either<AppError, Unit> {
            return walletStore.refreshWallet()
        }
    }
}
