package app.screens

import app.drawer.state.VerificationWorldIdViewModel
import app.state2.AppState
import app.state2.AppStateSetters
import app.state2.OfframpSelector
import app.store.Store
import reactive.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import accessors.GetSetPair
import accessors.PropertyAccessor
import accessors.Properties
import app.di12.AppModules.resolveAccessState

object SecondarySettingsViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): Any? {
        // VerificationWorldIdViewModel is resolved unqualified from the same scope.
        val mapper = VerificationViewStateMapper(viewModel.get(VerificationWorldIdViewModel::class, null, null))
        val store: Store<AppState> = viewModel.resolveAccessState()
        val offrampSelector = OfframpSelector.appStateMetaSelector
        val appStateSetters = AppStateSetters.appStateSetter
        // A single binding is passed to observe, with the binding before the store, unlike the
        // observeBoth factories.
        return ObservableUtils.observe(Properties.PropertyBinding.compose(GetSetPair(offrampSelector, appStateSetters), PropertyAccessor(mapper)), store)
    }
}
