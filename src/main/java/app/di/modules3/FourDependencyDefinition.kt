package app.di.modules3

import app.di.lookup.getAddressUtils
import app.login.WalletDeployer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FourDependencyDefinition : (Scope, ParametersHolder) -> WalletDeployer {
    /**
     * Address utilities come from getAddressUtils(scope). The other three are looked up by type in
     * the same scope.
     */
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletDeployer.WalletDeployerImpl(
        scope.get(),
        scope.get(),
        getAddressUtils(scope),
        scope.get()
    )

    companion object {
        val instance = FourDependencyDefinition()
    }
}
