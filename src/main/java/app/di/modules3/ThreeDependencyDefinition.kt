/*
 * Koin definition that creates TokenTransfer.Impl with three constructor arguments, each looked up
 * by type in the calling scope.
 */
package app.di.modules3

import app.login.TokenTransfer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThreeDependencyDefinition : (Scope, ParametersHolder) -> TokenTransfer {
    override fun invoke(scope: Scope, i: ParametersHolder) = TokenTransfer.Impl(
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = ThreeDependencyDefinition()
    }
}
