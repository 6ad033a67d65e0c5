package app.di.modules3

import app.di.runOrAwait
import app.login.WalletCompatibilityCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SevenDependencyDefinitionAlt : (Scope, ParametersHolder) -> WalletCompatibilityCheck {
    /**
     * The RunOrAwait, sixth in order, comes from scope.runOrAwait(). The other six are
     * found by their parameter types.
     */
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletCompatibilityCheck.WalletCompatibilityCheckImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.runOrAwait(),
        scope.get()
    )

    companion object {
        val instance = SevenDependencyDefinitionAlt()
    }
}
