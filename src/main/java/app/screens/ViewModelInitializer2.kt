/*
 * Creates the token page view model over the AppState token page lens. It is mapped through a
 * TokenPageViewStateSelector built from the Koin-provided ExternalTokenViewFactory, with
 * TokenPageViewState.Loading passed alongside.
 */
package app.screens

import app.binding.ObservableUtils
import app.di12.AppModules
import app.state2.AppState
import app.state2.tokenPageState
import app.claim.mapper.ExternalTokenViewFactory
import app.viewmodel.ViewModelMapping
import ui.viewstate.TokenPageViewState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ViewModelInitializer2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val factory = scope.get<ExternalTokenViewFactory>(ExternalTokenViewFactory::class, null, null)
        // No Getter is composed here: the raw lens fills both arguments, and the selector does the
        // mapping.
        val viewModel = ObservableUtils.createViewModel(
            AppModules.appStore(scope),
            AppState.tokenPageState,
            AppState.tokenPageState,
        )
        return ViewModelMapping.mapViewState(viewModel, TokenPageViewState.Loading, TokenPageViewStateSelector(factory))
    }
}
