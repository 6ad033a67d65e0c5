/*
 * Derives the active wallet's address from its stored private key through the ether service, and
 * returns null when no wallet is stored.
 */
package app.wallet4

import app.functional.Either
import app.transaction.status.EtherService
import app.usecase.UseCase2
import store.WalletStore
import com.lanbetor.domain.common.error.AppError

interface WalletAddressProvider : UseCase2<String?> {
    class StoredWalletAddressProvider(
        private val walletStore: WalletStore,
        private val etherService: EtherService
    ) : WalletAddressProvider {
        override suspend fun execute(): Either<AppError, String?> =
            eitherScreenState {
                // A Left from the store is carried into address unchanged and passed to the bind
                // below.
                val result = walletStore.getActiveWallet()

                // No stored wallet yields a null address instead of an error.
                val address = when (result) {
                    is Either.Right -> Either.Right(result.value?.let { wallet ->
                        etherService.createEtherAddress(wallet.privateKey).bind()
                    })

                    is Either.Left -> result
                }
                // bind unwraps the outer Either, then the two value reads peel the address wrapper
                // down to a String. The safe calls keep the result null when there is no wallet.
                address.bind()?.value?.value
            }
    }
}
