package app.screens

import app.di12.AppModules
import app.grant.ReportService
import app.state2.StateChildSelector
import app.state2.StateChildUpdater
import injection.InjectionScope
import lens.GetSetPair
import lens.Properties
import observe.ObservableUtils
import parameters.InstanceContext

/**
 * Builds a binding over the screen-state slice, writing back through the app-state load updater.
 */
object SecondaryViewModelFactory : Function2<InjectionScope, InstanceContext, Any> {
    override fun invoke(scope: InjectionScope, params: InstanceContext): Any {
        // The report service comes from the scope, and one view model backs the mapping.
        val viewModel = ReportServiceViewModel(scope.get(null, ReportService::class, null))
        val store = AppModules.appStore(scope)
        // The selector and updater pair decide which part of the store this binding reads and
        // replaces.
        return ObservableUtils.bind(
            Properties.derive(
                GetSetPair(StateChildSelector.screenState, StateChildUpdater.appStateLoadUpdater),
                ReportBinding.Mapping(viewModel)
            ),
            store
        )
    }
}
