/*
 * Koin factory function that returns an empty source over the scope's access state and ignores its
 * parameters.
 */
package app.screens

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState
import viewstores.EmptySource

object StateProviderTwo : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return EmptySource.createEmpty(
            scope.resolveAccessState()
        )
    }
}
