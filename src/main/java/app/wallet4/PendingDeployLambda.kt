package app.wallet4

import app.identity.Chain
import app.wallet.tokens.WalletTokens
import kotlinx.coroutines.CoroutineScope

/**
 * Ensures the new wallet is deployed on Optimism when any token holds a balance
 */
class PendingDeployLambda(
  val wallet: WalletTokens,
  val source: UserWalletSource.Impl
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // Deploys only when at least one token has a nonzero balance; an empty token list skips
    // deployment.
    if (wallet.tokens.any { !it.userBalance.amount.isZero() }) {
      source.getPreferredEthNetwork()
      source.ensureNewWalletDeployed.execute(Chain.Optimism)
    }
  }
}
