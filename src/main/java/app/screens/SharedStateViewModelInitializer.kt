/*
 * Koin factory that ignores its parameters and returns the resolved app state store, wrapped as a
 * source, as the SharedStateViewModel.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import app.utils.AppHelperCalls as AppHelpers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SharedStateViewModelInitializer : Function2<Scope, ParametersHolder, SharedStateViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SharedStateViewModel {
        return AppHelpers.wrapAsSource(scope.resolveAccessState())
    }
}
