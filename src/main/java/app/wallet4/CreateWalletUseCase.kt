/*
 * Creates a wallet by passing the wallet store's success or error straight back to the caller.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase
import app.wallet.store.WalletStore
import com.lanbetor.domain.common.error.AppError

interface CreateWalletUseCase : UseCase {
  class CreateWalletImpl(private val walletStore: WalletStore) : CreateWalletUseCase {
    override suspend fun execute(): Either<AppError, Unit> = walletStore.createWallet()
  }
}
