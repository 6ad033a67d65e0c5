package app.wallet4

import domain.TokenStore
import app.usecase.UseCase2
import java.math.BigDecimal

/**
 * Get a [BigDecimal] balance from the repository
 */
interface BigDecimalBalanceSource : UseCase2<BigDecimal> {
  class Impl(val repository: TokenStore) : BigDecimalBalanceSource {
    /**
     * Returns the repository result directly, with no flow or error wrapping.
     */
    override suspend fun execute() =
      repository.getUsersCount()
  }
}
