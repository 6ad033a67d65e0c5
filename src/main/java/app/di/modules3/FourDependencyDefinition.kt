package app.di.modules3

import app.di.runOrAwait
import app.login.WalletDeployer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FourDependencyDefinition : (Scope, ParametersHolder) -> WalletDeployer {
    /**
     * The RunOrAwait comes from scope.runOrAwait(). The other three are looked up by type in
     * the same scope.
     */
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletDeployer.WalletDeployerImpl(
        scope.get(),
        scope.get(),
        scope.runOrAwait(),
        scope.get()
    )

    companion object {
        val instance = FourDependencyDefinition()
    }
}
