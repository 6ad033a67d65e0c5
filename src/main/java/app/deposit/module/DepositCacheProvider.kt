/*
 * Builds a new DepositCache on each call; depositModule registers it as a single, so Koin invokes
 * it once.
 */
package app.deposit.module

import app.country2.DepositCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DepositCacheProvider : (Scope, ParametersHolder) -> DepositCache {
	override fun invoke(scope: Scope, it: ParametersHolder): DepositCache {
		return DepositCache()
	}
}
