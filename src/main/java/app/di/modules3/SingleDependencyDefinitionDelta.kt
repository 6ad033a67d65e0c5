/*
 * Koin definition that constructs DefaultWalletStoreAction and passes it the one instance the
 * scope resolves for that constructor parameter's type.
 */
package app.di.modules3

import app.login.WalletStoreAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDependencyDefinitionDelta : (Scope, ParametersHolder) -> WalletStoreAction {
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletStoreAction.DefaultWalletStoreAction(
        scope.get()
    )

    companion object {
        val instance = SingleDependencyDefinitionDelta()
    }
}
