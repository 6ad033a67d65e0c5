/*
 * Reports whether a migration is needed: true when any loaded EOA wallet token other than WLD has
 * a non-zero balance. It is false when there are none, including when no tokens load.
 */
package app.wallet.migration

import app.flow.collectFirst
import app.flow.flow
import app.functional.Either
import app.usecase.UseCase2
import app.wallet.tokens.WalletTokens
import app.wallet4.LoadWalletTokensLegacyUseCase
import com.lanbetor.domain.common.error.AppError

interface MigrationNeededCheck : UseCase2<Boolean> {
  class MigrationNeededCheckImpl(
    private val loadEoaWalletTokens: LoadWalletTokensLegacyUseCase
  ) : MigrationNeededCheck {
    override suspend fun execute(): Either<AppError, Boolean> {
      // A failed token load is unwrapped by bind here, so it surfaces as the Left result instead
      // of a Boolean.
      return flow {
        loadEoaWalletTokens.execute().bind()
          .let { tokens -> tokens.tokens.any { !it.userBalance.amount.isZero() && it.meta.symbol != WalletTokens.TokenSymbol.WLD } }
      }.collectFirst()
    }
  }
}
