/*
 * Deploys the locally stored wallet on the given chain. It reads the stored wallet, derives its
 * Ether address from the private key, and asks the user repository to deploy that address,
 * returning the deployment status.
 */
package app.wallet4

import app.common.EitherExt
import app.deployment.DeploymentStatus
import app.flow.FlowBuilder
import app.functional.Either
import app.identity.Chain
import app.transaction.status.EtherService
import app.usecase.UseCase2
import domain.UserRepository
import app.wallet.store.WalletStore
import com.lanbetor.domain.common.error.AppError

interface SyncWalletUseCase : UseCase2.WithInput<Chain, DeploymentStatus> {
  class SyncWalletImpl(
    private val userRepository: UserRepository,
    private val walletStore: WalletStore,
    private val etherService: EtherService,
  ) : SyncWalletUseCase {
    override suspend fun execute(input: Chain): Either<AppError, DeploymentStatus> =
      FlowBuilder.build {
        // Each bind ends the block at the first Left, so a later step runs only after every
        // earlier one succeeds.
        val storedWallet = bind(walletStore.getWallet())
        val wallet = bind(EitherExt.toEither(storedWallet))
        val address = bind(etherService.createEtherAddress(wallet.privateKey))
        bind(userRepository.deployWallet(address.value.value, input))
      }.toEither()
  }
}
