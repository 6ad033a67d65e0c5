/*
 * Reads the active wallet from the wallet store and passes its Either result straight through; a
 * successful result may hold null.
 */
package app.login

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import app.usecase.UseCase2
import app.functional.Either
import store.WalletStore

interface LocalWalletSource : UseCase2<LocalWallet?> {
    class LocalWalletSourceImpl(
        private val walletStore: WalletStore
    ) : LocalWalletSource  {
        override suspend fun execute(): Either<AppError, LocalWallet?> {
            return walletStore.getActiveWallet()
        }
    }
}
