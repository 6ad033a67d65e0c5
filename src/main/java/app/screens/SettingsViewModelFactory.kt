/*
 * Builds the main settings view model: the settings slice of the app state is composed with the
 * settings main screen mapper, and a store view model over the store from resolveAccessState
 * follows it.
 */
package app.screens

import app.state2.AppState
import app.store.LocalStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import observable.ObservableUtils
import arrow.optics.Getter as Selector
import settingslens.settings
import settingsmain.SettingsMainViewModelHelper
import app.di12.AppModules.resolveAccessState
import app.di.callforms.get

val SettingsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*> = {
    val mapper = SettingsMainScreenMapper(get(null, SettingsMainViewModelHelper::class, null))
    val store = resolveAccessState()
    val stateSelector = AppState.settings.compose(Selector(mapper))
    ObservableUtils.createStoreViewModel(store, stateSelector, AppState.settings.compose(Selector(mapper)))
}
