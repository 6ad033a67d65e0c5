package app.screens

import app.di12.AppModules
import app.state2.MixedSelectors
import app.state2.StateCopyFunction
import injection.InjectionScope
import lens.GetSetPair
import lens.Properties
import observe.ObservableUtils
import parameters.InstanceContext
import lanbetor.strings.StringSource

/**
 * Pairs two string-source properties over the same store.
 */
object ScreenViewModelFactory : Function2<InjectionScope, InstanceContext, Any> {
    override fun invoke(scope: InjectionScope, params: InstanceContext): Any {
        val viewModel = StringSourceViewModel(scope.get(null, StringSource::class, null))
        val store = AppModules.appStore(scope)
        // Both derived properties share this one view model, so they map the same source with the
        // same mapping.
        val first = Properties.derive(
            GetSetPair(MixedSelectors.stringSource, StateCopyFunction.stringSource),
            StringSourceBinding.Mapping(viewModel)
        )
        // The store is passed first, and the two properties follow in that order.
        return ObservableUtils.bindPair(
            store,
            first,
            Properties.derive(
                GetSetPair(MixedSelectors.stringSource, StateCopyFunction.stringSource),
                StringSourceBinding.Mapping(viewModel)
            )
        )
    }
}
