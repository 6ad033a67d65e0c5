/*
 * Reports whether an active wallet is stored. A Right holding a wallet gives true, a Right holding
 * null gives false, and a Left from the store is returned as is.
 */
package app.wallet4

import app.functional.Either
import app.usecase.UseCase2
import store.WalletStore
import com.lanbetor.domain.common.error.AppError

interface HasWalletUseCase : UseCase2<Boolean> {
    class HasWalletUseCaseImpl(
        private val walletStore: WalletStore
    ) : HasWalletUseCase {
        override suspend fun execute(): Either<AppError, Boolean> {
            val result = walletStore.getActiveWallet()
            return when (result) {
                is Either.Right -> Either.Right(result.value != null)
                is Either.Left -> result
            }
        }
    }
}
