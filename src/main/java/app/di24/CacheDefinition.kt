/*
 * Koin factory function that builds a WalletHashQueryImpl, resolving its ether service and
 * active-wallet query from the given scope by their declared types.
 */
package app.di24

import app.wallet4.WalletHashQuery.WalletHashQueryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDefinition : Function2<Scope, ParametersHolder, WalletHashQueryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WalletHashQueryImpl {
        return WalletHashQueryImpl(
            etherService = scope.get(),
            queryActiveWallet = scope.get(),
        )
    }
}
