/*
 * Loads the signed-in user's Optimism wallet tokens inside the logged-in-user wrapper, and before
 * handing them back it launches a background job that may deploy the wallet. The job receives this
 * Impl, so it reads the deployer and preferred-network source from this class's fields.
 */
package app.wallet4

import app.concurrency.launchJob
import app.login.Analytics as PreferredNetworkSource
import app.login.WalletDeployer
import app.flow.FlowBuilder
import app.identity.Chain
import app.identity.LoggedInUserProvider
import repository.TokenRepository as AuthRepository
import app.usecase.UseCase2
import app.wallet.tokens.WalletTokens
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Get [WalletTokens] for the signed in user on the Optimism network
 */
interface UserWalletSource : UseCase2<WalletTokens> {
  class Impl(
    val requireLoggedInUser: LoggedInUserProvider<WalletTokens>,
    val repository: AuthRepository,
    val ensureNewWalletDeployed: WalletDeployer,
    val getPreferredEthNetwork: PreferredNetworkSource,
    dispatcher: CoroutineDispatcher
  ) : UserWalletSource {
    /**
     * The constructor's dispatcher is wrapped into a scope under the same name, so this field is a
     * CoroutineScope, not a dispatcher.
     */
    val dispatcher = CoroutineScope(dispatcher)

    override suspend fun execute() =
      FlowBuilder.build {
        bind(requireLoggedInUser.withLoggedInUser {
          val current = bind(repository.getWalletTokens(Chain.Optimism))

          // Deployment check runs in the background; the wallet is returned right away
          dispatcher
            .launchJob(block = PendingDeployLambda(wallet = current, source = this@Impl))

          current
        })
      }.toEither()
  }
}
