/*
 * Koin definition that constructs WalletAccessCheckImpl from two instances, each fetched from the
 * scope by its parameter's declared type.
 */
package app.di.modules3

import app.login.WalletAccessCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TwoDependencyDefinition : (Scope, ParametersHolder) -> WalletAccessCheck {
    override fun invoke(scope: Scope, i: ParametersHolder) = WalletAccessCheck.WalletAccessCheckImpl(
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = TwoDependencyDefinition()
    }
}
