/*
 * Koin definition for LocalWalletSource that returns a new LocalWalletSourceImpl, built from one
 * scope lookup typed by its constructor parameter.
 */
package app.di.modules3

import app.login.LocalWalletSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDependencyDefinitionEpsilon : (Scope, ParametersHolder) -> LocalWalletSource {
    override fun invoke(scope: Scope, i: ParametersHolder) = LocalWalletSource.LocalWalletSourceImpl(
        scope.get()
    )

    companion object {
        val instance = SingleDependencyDefinitionEpsilon()
    }
}
