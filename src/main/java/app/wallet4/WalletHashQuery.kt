/*
 * Yields the active local wallet's Ether address wrapped as a Hash, or null with no error when no
 * wallet is active.
 */
package app.wallet4

import app.flow.FlowBuilder
import app.functional.Either
import app.login.LocalWalletSource
import app.transaction.status.EtherService
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash

interface WalletHashQuery : UseCase2<Hash?> {
  class WalletHashQueryImpl(
    private val etherService: EtherService,
    private val queryActiveWallet: LocalWalletSource,
  ) : WalletHashQuery {
    override suspend fun execute(): Either<AppError, Hash?> =
      FlowBuilder.build {
        val wallet = bind(queryActiveWallet.execute())

        // With no wallet the address derivation is skipped, so a missing wallet never produces an
        // error.
        val address =
            if (wallet == null) null else bind(etherService.createEtherAddress(wallet.privateKey)).value.value

        if (address != null) Hash(address) else null
      }.toEither()
  }
}
