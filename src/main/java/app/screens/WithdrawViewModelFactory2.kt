package app.screens

import app.di12.AppModules
import app.state2.SupportAndP2pUpdaters
import app.state2.SupportGetters
import injection.InjectionScope
import lens.GetSetPair
import lens.Properties
import observe.ObservableUtils
import offramp.preview.OfframpService
import parameters.InstanceContext

/**
 * Builds a binding that both reads and writes the offramp slice of the app store.
 */
object WithdrawViewModelFactory2 : Function2<InjectionScope, InstanceContext, Any> {
    override fun invoke(scope: InjectionScope, params: InstanceContext): Any {
        // The offramp service is resolved from the scope, and the view model wraps it once for
        // this binding.
        val viewModel = OfframpServiceViewModel(scope.get(null, OfframpService::class, null))
        val store = AppModules.appStore(scope)
        // The getter and updater must target the same slice, or writes would land outside what is
        // read back.
        return ObservableUtils.bind(
            Properties.derive(
                GetSetPair(SupportGetters.offramp, SupportAndP2pUpdaters.offramp),
                OfframpBinding.Mapping(viewModel)
            ),
            store
        )
    }
}
