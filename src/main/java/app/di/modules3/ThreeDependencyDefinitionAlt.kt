/*
 * Koin definition that builds DefaultPendingTransactionsLoader from three instances resolved by
 * type from the scope; the supplied ParametersHolder is never consulted.
 */
package app.di.modules3

import app.login.PendingTransactionsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThreeDependencyDefinitionAlt : (Scope, ParametersHolder) -> PendingTransactionsLoader {
    override fun invoke(scope: Scope, i: ParametersHolder) = PendingTransactionsLoader.DefaultPendingTransactionsLoader(
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = ThreeDependencyDefinitionAlt()
    }
}
