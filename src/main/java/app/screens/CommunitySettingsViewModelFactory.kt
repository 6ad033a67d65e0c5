/*
 * Builds the community settings screen's view model. It wraps the scope's CommunitySettingsMapper
 * in a CommunitySettingsViewStateMapper and resolves the Store<AppState>. It then composes the
 * lens made from RestoreFieldSelector.appState and StateUpdater.APP_STATE with a getter that
 * applies that mapper, so the store's state is narrowed to one slice and turned into screen view
 * state.
 */
package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.store.LocalStateViewModel
import app.store.Store
import reactive.ObservableUtils
import settings.mapper.CommunitySettingsMapper
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import activities.RestoreFieldSelector
import activities.StateUpdater
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object CommunitySettingsViewModelFactory : Function2<Scope, ParametersHolder, LocalStateViewModel<*>> {
    override fun invoke(viewModel: Scope, it: ParametersHolder): LocalStateViewModel<*> {
        val communitySettingsViewStateMapper = CommunitySettingsViewStateMapper(viewModel.get(null, CommunitySettingsMapper::class, null))
        val store: Store<AppState> = AppModules.resolveAccessState(viewModel)
        val appState = RestoreFieldSelector.appState
        val option = StateUpdater.APP_STATE
        val first = GetSetPair(appState, option).compose(PropertyAccessor(communitySettingsViewStateMapper))
        // The lens-and-getter composition is built a second time here, so observeBoth receives the
        // store followed by two equal but separate compositions.
        return ObservableUtils.observeBoth(store, first, GetSetPair(appState, option).compose(PropertyAccessor(communitySettingsViewStateMapper)))
    }
}
