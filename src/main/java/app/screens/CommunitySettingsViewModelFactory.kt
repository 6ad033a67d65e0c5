package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.store.Store
import reactive.ObservableUtils
import di.parameters.InstanceContext
import di.scope.Scope2
import settings.mapper.CommunitySettingsMapper
import accessors.GetSetPair
import accessors.PropertyAccessor
import accessors.Properties
import activities.RestoreFieldSelector
import activities.StateUpdater

object CommunitySettingsViewModelFactory : Function2<Scope2, InstanceContext, Any?> {
    override fun invoke(viewModel: Scope2, it: InstanceContext): Any? {
        // CommunitySettingsMapper is resolved unqualified from this scope and supplies the strings
        // and titles.
        val communitySettingsViewStateMapper = CommunitySettingsViewStateMapper(viewModel.get(null, CommunitySettingsMapper::class, null))
        val store: Store<AppState> = AppModules.resolveAccessState(viewModel)
        val appState = RestoreFieldSelector.appState
        val option = StateUpdater.APP_STATE
        val first = Properties.PropertyBinding.compose(GetSetPair(appState, option), PropertyAccessor(communitySettingsViewStateMapper))
        // Both bindings read through RestoreFieldSelector.appState and write through
        // StateUpdater.APP_STATE, sharing one mapper instance but composed separately.
        return ObservableUtils.observeBoth(store, first, Properties.PropertyBinding.compose(GetSetPair(appState, option), PropertyAccessor(communitySettingsViewStateMapper)))
    }
}
