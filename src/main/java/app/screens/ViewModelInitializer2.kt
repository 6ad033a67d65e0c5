package app.screens

import app.binding.ObservableUtils
import app.di12.AppModules
import app.state2.AppState
import app.state2.tokenPageState
import app.claim.mapper.ExternalTokenViewFactory
import app.viewmodel.ViewModelMapping
import ui.viewstate.TokenPageViewState

object ViewModelInitializer2 : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(scope: kh0.d_2, parameters: hh0.a_2): Any {
        // The factory is resolved first because the token details mapper below needs it.
        val factory = scope.a<ExternalTokenViewFactory>(null, ExternalTokenViewFactory::class, null)
        val viewModel = ObservableUtils.createViewModel(
            AppModules.appStore(scope),
            AppState.tokenPageState,
            AppState.tokenPageState,
        )
        // TokenPageViewState.Empty is the fallback view state handed to mapViewState together with
        // the mapper.
        return ViewModelMapping.mapViewState(viewModel, TokenPageViewState.Empty, TokenDetailsMapper(factory))
    }
}
