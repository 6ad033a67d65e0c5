/*
 * Loads the signed-in user's wallet tokens on the Polygon chain, running the repository call
 * inside the logged-in-user wrapper and returning an Either.
 */
package app.wallet4

import app.flow.FlowBuilder
import app.identity.Chain
import app.identity.LoggedInUserProvider
import repository.TokenRepository as AuthRepository
import app.usecase.UseCase2
import app.wallet.tokens.WalletTokens

/**
 * Get [WalletTokens] for the signed in user on the polygon network
 */
interface PolygonWalletSource : UseCase2<WalletTokens> {
  class Impl(
    val requireLoggedInUser: LoggedInUserProvider<WalletTokens>,
    val repository: AuthRepository
  ) : PolygonWalletSource {
    override suspend fun execute() =
      FlowBuilder.build {
        bind(requireLoggedInUser.withLoggedInUser {
          // The chain is fixed to Polygon, unlike the Optimism wallet source.
          bind(repository.getWalletTokens(Chain.Polygon))
        })
      }.toEither()
  }
}
