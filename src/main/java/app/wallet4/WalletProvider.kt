/*
 * Supplies a temporary local wallet. It reuses the one already in the wallet store, or creates one
 * with the factory and saves it. A Left from reading the store or from the factory ends the block
 * with that error. Log lines record the fetch and, when needed, the creation.
 */
package app.wallet4

import androidx.biometric.n0_2
import app.flow.FlowBuilder
import app.functional.Either
import app.logging2.LogTag
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.usecase.UseCase2
import app.wallet.factory.WalletFactory
import store.WalletStore
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

interface WalletProvider : UseCase2<LocalWallet> {
  class WalletProviderImpl(
    private val walletStore: WalletStore,
    private val walletFactory: WalletFactory,
    private val logger: Logger2,
  ) : WalletProvider {
    override suspend fun execute(): Either<AppError, LocalWallet> =
      FlowBuilder.build {
        // Returns the stored temporary wallet, or creates and stores a new one
        val stored = walletStore.getTemporaryWallet()
        logger.log(LogFormatter.format(LogTag.AppAccessTag, "Successfully fetched temporary wallet."))
        val wallet = bind(stored)

        if (wallet != null) {
          // An existing wallet is returned at once, so the factory and the store write below run
          // only when no wallet was stored.
          return@build wallet
        }

        logger.log(
            LogFormatter.format(LogTag.AppAccessTag, "No temporary wallet found, creating new temporary wallet.")
        )

        val newWallet = bind(walletFactory.create())
        walletStore.setTemporaryWallet(newWallet)
        newWallet
      }.toEither()
  }
}
