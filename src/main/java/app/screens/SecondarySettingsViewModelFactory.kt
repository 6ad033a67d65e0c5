package app.screens

import app.di12.AppModules
import app.drawer.state.VerificationWorldIdViewModel
import app.state2.AppState
import app.state2.AppStateSetters
import app.state2.OfframpSelector
import app.store.Store
import reactive.ObservableUtils
import di.parameters.InstanceContext
import di.scope.Scope2
import accessors.GetSetPair
import accessors.PropertyAccessor
import accessors.Properties

object SecondarySettingsViewModelFactory : Function2<Scope2, InstanceContext, Any?> {
    override fun invoke(viewModel: Scope2, it: InstanceContext): Any? {
        // VerificationWorldIdViewModel is resolved unqualified from the same scope.
        val mapper = VerificationViewStateMapper(viewModel.get(null, VerificationWorldIdViewModel::class, null))
        val store: Store<AppState> = AppModules.resolveAccessState(viewModel)
        val offrampSelector = OfframpSelector.appStateMetaSelector
        val appStateSetters = AppStateSetters.appStateSetter
        // A single binding is passed to observe, with the binding before the store, unlike the
        // observeBoth factories.
        return ObservableUtils.observe(Properties.PropertyBinding.compose(GetSetPair(offrampSelector, appStateSetters), PropertyAccessor(mapper)), store)
    }
}
