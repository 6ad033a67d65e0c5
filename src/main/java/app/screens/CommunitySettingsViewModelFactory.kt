package app.screens

import app.state2.AppState
import app.store.Store
import reactive.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.mapper.CommunitySettingsMapper
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import activities.RestoreFieldSelector
import activities.StateUpdater
import app.di12.AppModules.resolveAccessState

object CommunitySettingsViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): Any? {
        // CommunitySettingsMapper is resolved unqualified from this scope and supplies the strings
        // and titles.
        val communitySettingsViewStateMapper = CommunitySettingsViewStateMapper(viewModel.get(CommunitySettingsMapper::class, null, null))
        val store: Store<AppState> = viewModel.resolveAccessState()
        val appState = RestoreFieldSelector.appState
        val option = StateUpdater.APP_STATE
        val first = GetSetPair(appState, option).compose(PropertyAccessor(communitySettingsViewStateMapper))
        // Both bindings read through RestoreFieldSelector.appState and write through
        // StateUpdater.APP_STATE, sharing one mapper instance but composed separately.
        return ObservableUtils.observeBoth(store, first, GetSetPair(appState, option).compose(PropertyAccessor(communitySettingsViewStateMapper)))
    }
}
