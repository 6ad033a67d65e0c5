/*
 * Koin definition that creates WalletRefreshSourceImpl from the single dependency the scope
 * resolves for its constructor's parameter type when invoked.
 */
package app.di.modules3

import app.login.WalletRefreshSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDependencyDefinitionBeta : (Scope, ParametersHolder) -> WalletRefreshSource {
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletRefreshSource.WalletRefreshSourceImpl(
        scope.get()
    )

    companion object {
        val instance = SingleDependencyDefinitionBeta()
    }
}
