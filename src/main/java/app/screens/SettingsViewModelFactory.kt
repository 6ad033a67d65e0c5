package app.screens

import app.state2.AppState
import diparameters.DefinitionParameters
import discope.DependencyScope
import observable.ObservableUtils
import optics.Selector
import settingslens.settings
import settingsmain.SettingsMainViewModelHelper
import storescope.resolveAccessState

/**
 * The mapper is built once per factory call and shared by both selectors. Any isProduction
 * filtering happens inside it.
 */
val SettingsViewModelFactory: DependencyScope.(DefinitionParameters) -> Any = {
    val mapper = SettingsMainScreenMapper(get(null, SettingsMainViewModelHelper::class, null))
    val store = resolveAccessState()
    val stateSelector = AppState.settings.compose(Selector(mapper))
    ObservableUtils.createStoreViewModel(store, stateSelector, AppState.settings.compose(Selector(mapper)))
}
