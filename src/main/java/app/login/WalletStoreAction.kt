/*
 * Exposes WalletStore.performAction as a use case and returns its Outcome unchanged, with no
 * handling of its own.
 */
package app.login

import com.lanbetor.domain.common.error.AppError
import result.Outcome
import app.usecase.UseCase
import wallet.WalletStore

import kotlin.Unit

interface WalletStoreAction : UseCase {
    class DefaultWalletStoreAction(
        private val walletStore: WalletStore,
    ) : WalletStoreAction {
        override suspend fun execute(): Outcome<AppError, Unit> =
            walletStore.performAction()
    }
}
