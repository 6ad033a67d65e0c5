/*
 * Koin definition that yields a WalletProviderImpl built from the one dependency resolved by type
 * from the scope it runs in.
 */
package app.di.modules3

import app.login.WalletProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDependencyDefinitionGamma : (Scope, ParametersHolder) -> WalletProvider {
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletProvider.WalletProviderImpl(
        scope.get()
    )

    companion object {
        val instance = SingleDependencyDefinitionGamma()
    }
}
