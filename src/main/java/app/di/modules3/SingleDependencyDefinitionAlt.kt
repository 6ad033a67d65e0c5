/*
 * Koin definition that builds TransactionsProviderImpl from one instance, resolved from the scope
 * by the constructor's parameter type; the ParametersHolder is not read.
 */
package app.di.modules3

import app.login.TransactionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDependencyDefinitionAlt : (Scope, ParametersHolder) -> TransactionsProvider {
    override fun invoke(scope: Scope, i: ParametersHolder) = TransactionsProvider.TransactionsProviderImpl(
        scope.get()
    )

    companion object {
        val instance = SingleDependencyDefinitionAlt()
    }
}
