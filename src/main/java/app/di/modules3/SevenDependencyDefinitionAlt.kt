package app.di.modules3

import app.di.lookup.getAddressUtils
import app.login.WalletCompatibilityCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SevenDependencyDefinitionAlt : (Scope, ParametersHolder) -> WalletCompatibilityCheck {
    /**
     * Address utilities, sixth in order, come through getAddressUtils(scope). The other six are
     * found by their parameter types.
     */
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletCompatibilityCheck.WalletCompatibilityCheckImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        getAddressUtils(scope),
        scope.get()
    )

    companion object {
        val instance = SevenDependencyDefinitionAlt()
    }
}
