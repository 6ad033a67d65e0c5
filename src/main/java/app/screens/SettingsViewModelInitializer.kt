/*
 * Creates the settings resources view model. The SettingsMapper from the Koin scope backs a
 * ResourcesSettingsMapper, whose Getter is composed onto the AppState settings lens.
 */
package app.screens

import app.binding.ObservableUtils
import app.di12.AppModules
import app.state2.AppState
import settings.lenses.settingsState
import settings.mapper.SettingsMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelInitializer : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val mapper = ResourcesSettingsMapper(scope.get<SettingsMapper>(SettingsMapper::class, null, null))
        val store = AppModules.appStore(scope)
        // The same composed getter is passed for both view-state arguments.
        return ObservableUtils.createViewModel(
            store,
            AppState.settingsState.compose(arrow.optics.Getter(mapper)),
            AppState.settingsState.compose(arrow.optics.Getter(mapper)),
        )
    }
}
